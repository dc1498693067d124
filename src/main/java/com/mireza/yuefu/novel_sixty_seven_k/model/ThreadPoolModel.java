/*
 * Keeps one shared helper that runs background work on a pool of ten threads and UI work through a
 * Handler. Pool tasks install a package file with the pm shell command, count down a welcome
 * screen, and run four per-second code countdowns that publish their remaining time as EventBus
 * events. Each countdown is started by a start method and stopped by the matching notify method,
 * which clears its flag and wakes the waiting loop. The Handler posts delayed UI steps: ending an
 * activity's translucency for a swipe-back page, and swapping comment-input views when the input
 * is shown or hidden.
 */
package com.mireza.yuefu.novel_sixty_seven_k.model;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper.SwipeBackHelper;
import com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper.SwipeBackPage;
import com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper.Utils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventForgetCodeDelayUpdate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginCodeDelayUpdate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventPhoneCodeDelayUpdate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRegisterCodeDelayUpdate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWelcomeUpdate;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class ThreadPoolModel {

    private File file;
    private boolean update_welcome;
    /**
     * Bound to the Looper of the thread that first calls getInstance, so the delayed UI runnables
     * run there; that thread must have a Looper, which the main thread does.
     */
    private Handler handler = new Handler();
    private static ThreadPoolModel instance;
    /**
     * Delay in milliseconds before an activity is switched back from translucent.
     */
    private static final int TRANSLUCENT_ACTIVITY_TIME = 200;
    /**
     * Delay in milliseconds between the immediate init part of a show or hide and its run part.
     */
    private static final int SHOW_HIDE_TIME = 50;
    /**
     * The event objects below are created lazily by their countdown loop and reused, with only the
     * time changed, for every post of that kind.
     */
    private EventWelcomeUpdate eventWelcomeUpdate;
    private EventRegisterCodeDelayUpdate eventRegisterCodeDelayUpdate;
    private EventLoginCodeDelayUpdate eventLoginCodeDelayUpdate;
    private EventForgetCodeDelayUpdate eventForgetCodeDelayUpdate;
    private EventPhoneCodeDelayUpdate eventPhoneCodeDelayUpdate;

    /**
     * One shared instance: startTranslucentRunnable stores the activity and posts it, and run
     * reads it back through a weak reference, doing nothing if the activity has been collected;
     * otherwise it re-enables the swipe gesture that the start method disabled.
     */
    private PostTranslucentRunnable postTranslucentRunnable = new PostTranslucentRunnable() {
        @Override
        public void run() {
            Activity activity = get();
            if (activity != null) {
                SwipeBackPage page = SwipeBackHelper.getCurrentPage(activity);
                Utils.convertActivityFromTranslucent(activity);
                page.setPageTranslucent(false);
                SwipeBackHelper.getCurrentPage(activity).setGestureEnable(true);
            }
        }
    };
    /**
     * Runs after the show delay; init has already made the send button visible, and here the input
     * takes focus while the comment frame and the optional share and edit icons are hidden. The
     * share and edit views may be null; the input and frame may not.
     */
    private ShowRunnable showRunnable = new ShowRunnable() {
        @Override
        public void run() {
            et_input.requestFocus();
            fm_comment.setVisibility(View.GONE);
            if (iv_share_input != null) {
                iv_share_input.setVisibility(View.GONE);
            }
            if (iv_edit != null) {
                iv_edit.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Mirror of the show step: init has already shown the frame and icons, and this clears focus
     * and hides the send button.
     */
    private HideRunnable hideRunnable = new HideRunnable() {
        @Override
        public void run() {
            et_input.clearFocus();
            tv_send.setVisibility(View.GONE);
        }
    };

    private ThreadPoolModel() {
    }

    /**
     * Creates the single instance on first call; the inner null check under the class lock stops
     * two threads that both saw null from each creating one.
     */
    public static ThreadPoolModel getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolModel.class) {
                if (instance == null) {
                    instance = new ThreadPoolModel();
                }
            }
        }
        return instance;
    }

    /**
     * Each countdown holds one pool thread for as long as it loops, so superseded or stopped loops
     * must exit to free their threads; with ten tasks running, further tasks queue.
     */
    private ExecutorService fixedThreadPool = Executors.newFixedThreadPool(10);


    //新版本安装
    public void install(File file) {
        // The install task reads this field when it runs, so the path is stored before the task is
        // queued.
        this.file = file;
        fixedThreadPool.execute(installRunnable);
    }

    public void startWelcome() {
        // Set before queuing so the loop's first check passes; notifyUpdateWelcomeTvRunnable
        // clears it.
        update_welcome = true;
        fixedThreadPool.execute(welcomeTvRunnable);
    }

    public void startUpdateRegisterCode() {
        // Bumps the started count under the same lock the loop uses, so any running register loop
        // sees a newer generation at its next tick and returns, leaving only the loop queued here.
        // Example: two quick calls give started 2; the loops claim 1 and 2, and the one holding 1
        // exits.
        synchronized (updateRegisterCodeRunnable) {
            register_code_started++;
            update_register_code = true;
        }
        fixedThreadPool.execute(updateRegisterCodeRunnable);
    }

    /**
     * Same generation scheme as startUpdateRegisterCode, for the login countdown.
     */
    public void startUpdateLoginCode() {
        synchronized (updateLoginCodeRunnable) {
            login_code_started++;
            update_login_code = true;
        }
        fixedThreadPool.execute(updateLoginCodeRunnable);
    }

    /**
     * Same generation scheme as startUpdateRegisterCode, for the forget countdown.
     */
    public void startUpdateForgetCode() {
        synchronized (updateForgetCodeRunnable) {
            forget_code_started++;
            update_forget_code = true;
        }
        fixedThreadPool.execute(updateForgetCodeRunnable);
    }

    /**
     * Same generation scheme as startUpdateRegisterCode, for the phone countdown.
     */
    public void startUpdatePhoneCode() {
        synchronized (updatePhoneCodeRunnable) {
            phone_code_started++;
            update_phone_code = true;
        }
        fixedThreadPool.execute(updatePhoneCodeRunnable);
    }


    public void startTranslucentRunnable(Activity activity) {
        // Gestures are disabled at once and re-enabled only when the delayed step runs with a live
        // activity.
        SwipeBackHelper.getCurrentPage(activity).setGestureEnable(false);
        postTranslucentRunnable.init(activity);
        // A second call within the delay replaces the stored activity, so every queued run of this
        // shared instance acts on the latest one.
        handler.postDelayed(postTranslucentRunnable, TRANSLUCENT_ACTIVITY_TIME);

    }


    public void showRunnable(EditText et_input, FrameLayout fm_comment, ImageView iv_share_input, TextView tv_send, ImageView iv_edit) {
        // init shows the send button immediately; focusing and hiding the other views wait
        // SHOW_HIDE_TIME.
        showRunnable.init(et_input, fm_comment, iv_share_input, tv_send, iv_edit);
        handler.postDelayed(showRunnable, SHOW_HIDE_TIME);
    }


    public void hideRunnable(EditText et_input, FrameLayout fm_comment, ImageView iv_share_input, TextView tv_send, ImageView iv_edit) {
        // init shows the frame and icons immediately; clearing focus and hiding the send button
        // wait SHOW_HIDE_TIME.
        hideRunnable.init(et_input, fm_comment, iv_share_input, tv_send, iv_edit);
        handler.postDelayed(hideRunnable, SHOW_HIDE_TIME);
    }


    /**
     * Set by the start methods and cleared by the notify methods; each countdown loop keeps
     * running only while its flag is true.
     */
    boolean update_register_code = false;
    boolean update_login_code = false;
    boolean update_forget_code = false;
    boolean update_phone_code = false;

    /**
     * Countdowns of each kind started and taken up by a loop; only the newest loop of a kind keeps
     * counting.
     */
    private int register_code_started;
    private int register_code_claimed;
    private int login_code_started;
    private int login_code_claimed;
    private int forget_code_started;
    private int forget_code_claimed;
    private int phone_code_started;
    private int phone_code_claimed;


    private Runnable updateRegisterCodeRunnable = new Runnable() {
        @Override
        public void run() {
            // Decremented before each post, so the first event carries 60, the next 59 a second
            // later, and so on while the flag stays true.
            int count = 61;
            int generation;
            synchronized (updateRegisterCodeRunnable) {
                // Takes the next generation number; it matches register_code_started only if no
                // newer start has happened since.
                generation = ++register_code_claimed;
            }
            while (update_register_code) {
                synchronized (updateRegisterCodeRunnable) {
                    // A newer start has raised the count, so this loop gives way without posting.
                    if (generation != register_code_started) {
                        return;
                    }
                    count--;
                    try {
                        if (eventRegisterCodeDelayUpdate == null) {
                            eventRegisterCodeDelayUpdate = new EventRegisterCodeDelayUpdate();
                        }
                        eventRegisterCodeDelayUpdate.setTime(count);
                        EventBus.getDefault().post(eventRegisterCodeDelayUpdate);
                        // Waiting releases the lock, letting a start or notify call run; the wait
                        // ends after one second or when notifyUpdateRegisterCodeRunnable wakes it.
                        updateRegisterCodeRunnable.wait(1000);
                        // Stopped by the notify method: a final 0 tells subscribers the countdown
                        // is over.
                        if (!update_register_code) {
                            eventRegisterCodeDelayUpdate.setTime(0);
                            EventBus.getDefault().post(eventRegisterCodeDelayUpdate);
                            return;
                        }
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop goes on with the next tick.
                        e.printStackTrace();
                    }
                }
            }

        }
    };

    private Runnable updateLoginCodeRunnable = new Runnable() {
        @Override
        public void run() {
            // Same countdown as the register runnable, starting at 60, using the login flag,
            // counters, event and lock.
            int count = 61;
            int generation;
            synchronized (updateLoginCodeRunnable) {
                generation = ++login_code_claimed;
            }
            while (update_login_code) {
                synchronized (updateLoginCodeRunnable) {
                    if (generation != login_code_started) {
                        return;
                    }
                    count--;
                    try {
                        if (eventLoginCodeDelayUpdate == null) {
                            eventLoginCodeDelayUpdate = new EventLoginCodeDelayUpdate();
                        }
                        eventLoginCodeDelayUpdate.setTime(count);
                        EventBus.getDefault().post(eventLoginCodeDelayUpdate);
                        updateLoginCodeRunnable.wait(1000);
                        if (!update_login_code) {
                            eventLoginCodeDelayUpdate.setTime(0);
                            EventBus.getDefault().post(eventLoginCodeDelayUpdate);
                            return;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    private Runnable updateForgetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            // Same countdown as the register runnable, starting at 60, using the forget flag,
            // counters, event and lock.
            int count = 61;
            int generation;
            synchronized (updateForgetCodeRunnable) {
                generation = ++forget_code_claimed;
            }
            while (update_forget_code) {
                synchronized (updateForgetCodeRunnable) {
                    if (generation != forget_code_started) {
                        return;
                    }
                    count--;
                    try {
                        if (eventForgetCodeDelayUpdate == null) {
                            eventForgetCodeDelayUpdate = new EventForgetCodeDelayUpdate();
                        }
                        eventForgetCodeDelayUpdate.setTime(count);
                        EventBus.getDefault().post(eventForgetCodeDelayUpdate);
                        updateForgetCodeRunnable.wait(1000);
                        if (!update_forget_code) {
                            eventForgetCodeDelayUpdate.setTime(0);
                            EventBus.getDefault().post(eventForgetCodeDelayUpdate);
                            return;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    private Runnable updatePhoneCodeRunnable = new Runnable() {
        @Override
        public void run() {
            // Same countdown as the register runnable, starting at 60, using the phone flag,
            // counters, event and lock.
            int count = 61;
            int generation;
            synchronized (updatePhoneCodeRunnable) {
                generation = ++phone_code_claimed;
            }
            while (update_phone_code) {
                synchronized (updatePhoneCodeRunnable) {
                    if (generation != phone_code_started) {
                        return;
                    }
                    count--;
                    try {
                        if (eventPhoneCodeDelayUpdate == null) {
                            eventPhoneCodeDelayUpdate = new EventPhoneCodeDelayUpdate();
                        }
                        eventPhoneCodeDelayUpdate.setTime(count);
                        EventBus.getDefault().post(eventPhoneCodeDelayUpdate);
                        updatePhoneCodeRunnable.wait(1000);
                        if (!update_phone_code) {
                            eventPhoneCodeDelayUpdate.setTime(0);
                            EventBus.getDefault().post(eventPhoneCodeDelayUpdate);
                            return;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };


    public void notifyUpdateRegisterCodeRunnable() {
        // The flag must be false before the loop wakes, or the loop would post the next tick
        // instead of the final 0 and returning.
        update_register_code = false;
        synchronized (updateRegisterCodeRunnable) {
            updateRegisterCodeRunnable.notifyAll();
        }
    }

    public void notifyUpdateLoginCodeRunnable() {
        // Cleared before waking, for the same reason as in notifyUpdateRegisterCodeRunnable.
        update_login_code = false;
        synchronized (updateLoginCodeRunnable) {
            updateLoginCodeRunnable.notifyAll();
        }
    }

    public void notifyUpdateForgetCodeRunnable() {
        // Cleared before waking, for the same reason as in notifyUpdateRegisterCodeRunnable.
        update_forget_code = false;
        synchronized (updateForgetCodeRunnable) {
            updateForgetCodeRunnable.notifyAll();
        }
    }

    public void notifyUpdatePhoneCodeRunnable() {
        // Cleared before waking, for the same reason as in notifyUpdateRegisterCodeRunnable.
        update_phone_code = false;
        synchronized (updatePhoneCodeRunnable) {
            updatePhoneCodeRunnable.notifyAll();
        }
    }

    public void notifyUpdateWelcomeTvRunnable() {
        // Cleared first so the woken welcome loop ends; unlike the code countdowns, it then posts
        // no extra event.
        update_welcome = false;
        synchronized (welcomeTvRunnable) {
            welcomeTvRunnable.notifyAll();
        }
    }


    private Runnable welcomeTvRunnable = new Runnable() {
        @Override
        public void run() {
            // Posts 5, 4, 3, 2, 1 and 0 a second apart, then clears the flag and ends about a
            // second after 0; a stop call ends it sooner.
            int count = 6;
            while (update_welcome) {
                synchronized (welcomeTvRunnable) {
                    count--;
                    if (eventWelcomeUpdate == null) {
                        eventWelcomeUpdate = new EventWelcomeUpdate();
                    }
                    eventWelcomeUpdate.setTime(count);
                    EventBus.getDefault().post(eventWelcomeUpdate);
                    try {
                        welcomeTvRunnable.wait(1000);
                        // Keeps counting only while not stopped and not yet at 0; the continue
                        // returns to the while check.
                        if (update_welcome && count != 0) {
                            continue;
                        }
                        update_welcome = false;
                        return;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    };

    private Runnable installRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs the package manager with -r to replace an installed app, using the file stored
            // by install().
            String command[] = new String[]{"pm", "install", "-r", file.getAbsolutePath()};
            ProcessBuilder processBuilder = new ProcessBuilder(command);
            Process process = null;
            BufferedReader successResult = null;
            BufferedReader errorResult = null;
            StringBuilder successMsg = new StringBuilder();
            StringBuilder errorMsg = new StringBuilder();
            try {
                process = processBuilder.start();
                successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                String s;
                // Standard output is read to its end before standard error is read.
                while ((s = successResult.readLine()) != null) {
                    successMsg.append(s);
                }
                while ((s = errorResult.readLine()) != null) {
                    errorMsg.append(s);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Readers are closed and the process destroyed whether or not starting or reading
                // threw.
                try {
                    if (successResult != null) {
                        successResult.close();
                    }
                    if (errorResult != null) {
                        errorResult.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (process != null) {
                    process.destroy();
                }
            }
        }
    };


    /**
     * Holds the activity weakly so a pending post does not keep a finished activity alive; get
     * returns null before init or after collection.
     */
    static abstract class PostTranslucentRunnable implements Runnable {
        WeakReference<Activity> wf;

        List<WeakReference<Activity>> list;

        WeakReference<List<WeakReference<Activity>>> wfList;

        private PostTranslucentRunnable() {
        }

        public void init(Activity activity) {
            wf = new WeakReference<Activity>(activity);
        }

        public Activity get() {
            if (wf == null) {
                return null;
            } else {
                return wf.get();
            }
        }
    }


    /**
     * Holds the views for one show step; init sets tv_send visible, so tv_send must not be null.
     */
    static abstract class ShowRunnable implements Runnable {

        public EditText et_input;
        public FrameLayout fm_comment;
        public ImageView iv_share_input;
        public TextView tv_send;
        public ImageView iv_edit;

        private ShowRunnable() {
        }

        public void init(EditText et_input, FrameLayout fm_comment, ImageView iv_share_input, TextView tv_send, ImageView iv_edit) {
            this.et_input = et_input;
            this.fm_comment = fm_comment;
            this.iv_share_input = iv_share_input;
            this.tv_send = tv_send;
            this.iv_edit = iv_edit;
            this.tv_send.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the views for one hide step; init uses fm_comment, so it must not be null, while the
     * share and edit icons may be.
     */
    static abstract class HideRunnable implements Runnable {

        public EditText et_input;
        public FrameLayout fm_comment;
        public ImageView iv_share_input;
        public TextView tv_send;
        public ImageView iv_edit;

        private HideRunnable() {
        }

        public void init(EditText et_input, FrameLayout fm_comment, ImageView iv_share_input, TextView tv_send, ImageView iv_edit) {
            this.et_input = et_input;
            this.fm_comment = fm_comment;
            this.iv_share_input = iv_share_input;
            this.tv_send = tv_send;
            this.iv_edit = iv_edit;
            this.fm_comment.setVisibility(View.VISIBLE);
            if (this.iv_share_input != null) {
                this.iv_share_input.setVisibility(View.VISIBLE);
            }
            if (this.iv_edit != null) {
                this.iv_edit.setVisibility(View.VISIBLE);
            }
        }


    }
}
