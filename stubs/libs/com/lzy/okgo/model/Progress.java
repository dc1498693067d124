/* Stand-in for com.lzy.okgo's model.Progress (no registry serves it): how far a download is;
 * written for this project from its callers. */
package com.lzy.okgo.model;

public final class Progress {

    /** Share of the body received, from 0 to 1 (0 while the size is unknown). */
    public final float fraction;

    public Progress(float fraction) {
        this.fraction = fraction;
    }
}
