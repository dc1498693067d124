/*
 * Scrolls a RecyclerView back to position 0 in steps: the background loop counts down from the
 * given position, publishing each index 10 ms apart. On the main thread the progress handler jumps
 * straight to 10 and smooth-scrolls through the rest.
 */
package com.mireza.yuefu.novel_sixty_seven_k.model;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GoToTask extends AsyncTask<Integer, Integer, String> {

    private static final int STARTPOSITION = 10;

    private RecyclerView recyclerView;

    public GoToTask(View view) {
        // Throws ClassCastException unless the view passed in is a RecyclerView.
        recyclerView = (RecyclerView) view;
    }

    /**
     * 表示后台任务执行前的准备工作
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    /**
     * 真正的后台任务
     */
    @Override
    protected String doInBackground(Integer... params) {
        int endPos = params[0];
        int count;
        // Example: an end position of 50 publishes 10 once and resets count to 10, and the
        // decrement then publishes 9 down to 0. An end position of 10 or less publishes every
        // index from there down to 0.
        for(count = endPos; count >=0; count--){
            if(count > STARTPOSITION){
                publishProgress(STARTPOSITION);
                count = STARTPOSITION;
            }else{
                publishProgress(count);
            }
            try{
                Thread.sleep(10);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 进度更新，在主线程中滑动列表
     */
    @Override
    public void onProgressUpdate(Integer... values) {
        /**
         * 先迅速滑动到某个位置，再平滑滑动
         */
        if(values[0] == STARTPOSITION) {
            recyclerView.scrollToPosition(values[0]);
        }else{
            recyclerView.smoothScrollToPosition(values[0]);
        }
        super.onProgressUpdate(values);
    }

    /**
     * 表示在后台任务执行完毕后，会将任务的返回值传递到此方法中
     */
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
