/*
 * Blends two packed ARGB colors: it unpacks each channel to 0..1, linearizes red, green and blue
 * with gamma 2.2, interpolates them by fraction, re-encodes them, and interpolates alpha directly.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

public class ArgbEvaluator2 {

    public Object evaluate(float fraction, Object startValue, Object endValue) {
        float startA, startR, startG, startB, endA, endR, endG, endB;
        //封装起始值
        int startInt = (Integer) startValue;
        startA = ((startInt >> 24) & 0xff) / 255.0f;
        startR = ((startInt >> 16) & 0xff) / 255.0f;
        startG = ((startInt >> 8) & 0xff) / 255.0f;
        startB = (startInt & 0xff) / 255.0f;
        //封装结束值
        int endInt = (Integer) endValue;
        endA = ((endInt >> 24) & 0xff) / 255.0f;
        endR = ((endInt >> 16) & 0xff) / 255.0f;
        endG = ((endInt >> 8) & 0xff) / 255.0f;
        endB = (endInt & 0xff) / 255.0f;
        //进行gamma转换
        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);
        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);
        //实现差值计算


        float resultR = startR + fraction * (endR - startR); //起始值 + 原比例 * 差值
        float resultG = startG + fraction * (endG - startG);
        float resultB = startB + fraction * (endB - startB);
        //再转回gamma空间
        resultR = (float) Math.pow(resultR, 1 / 2.2) * 255;
        resultG = (float) Math.pow(resultG, 1 / 2.2) * 255;
        resultB = (float) Math.pow(resultB, 1 / 2.2) * 255;

        float resultA = startA + fraction * (endA - startA);
        int startA1 = (Math.round(resultA * 255)) << 24;
        // Alpha 255 shifted left by 24 sets the sign bit, so opaque results are negative ints,
        // which still hold the correct bit pattern.
        return startA1 | Math.round(resultR) << 16 | Math.round(resultG) << 8 | Math.round(resultB);
    }
}
