/*
 * A panel that shows a grid of emoticon codes and inserts the tapped code into an attached
 * EmoticonsEditText at its cursor. init inflates the layout into this view, wires the grid and two
 * tab views to this object as listener, and fills the grid from the shared EmoticonUtil code list.
 * Nothing is inserted until setEditText has been called. The second tab does not change the grid;
 * it forwards to the optional send listener.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.comment;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.comment.comment_adapter.EmoteAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.utils.emoticon.EmoticonUtil;

public class EmoteInputView extends LinearLayout implements
        AdapterView.OnItemClickListener, View.OnClickListener {

    private EmoticonsEditText mEEtView;

    private GridView mGvDisplay;

    private TextView emotionbar_rb_default;

    private EmoteAdapter mDefaultAdapter;


    TextView emotionbar_rb_emoji;
    public EmoteInputView(Context context) {
        super(context);
        init();
    }

    public EmoteInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * View Init
     */
    public void init() {

        inflate(getContext(), R.layout.common_emotionbar, this);
        mGvDisplay = findViewById(R.id.emotionbar_gv_display);
        emotionbar_rb_default = findViewById(R.id.emotionbar_rb_default);
        emotionbar_rb_emoji = findViewById(R.id.emotionbar_rb_emoji);
        findViewById(R.id.view_lin);
        mGvDisplay.setOnItemClickListener(this);
        emotionbar_rb_default.setOnClickListener(this);
        emotionbar_rb_emoji.setOnClickListener(this);

        // The adapter and onItemClick both read EmoticonUtil.mEmoticons_Zem, so a grid position is
        // also the index of the code to insert.
        mDefaultAdapter = new EmoteAdapter(getContext(),
                EmoticonUtil.mEmoticons_Zem);
        mGvDisplay.setAdapter(mDefaultAdapter);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.
     * widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String text = EmoticonUtil.mEmoticons_Zem.get(position);

        // Taps are ignored while no edit text is attached or while the code at that position is
        // empty.
        if (mEEtView != null && !TextUtils.isEmpty(text)) {
            int start = mEEtView.getSelectionStart();
            Editable editable = mEEtView.getText().insert(start, text);
            // Setting the text again routes it through EmoticonsEditText.setText, which rebuilds
            // the image spans so the new code shows as an image. Because the buffer is replaced,
            // the cursor is placed again below.
            mEEtView.setText(editable);
            editable = mEEtView.getText();

            if (editable instanceof Spannable) {
                // The cursor lands just after the inserted code: inserting a 4-character code at
                // position 3 leaves it at 7.
                Selection.setSelection((Spannable) editable, start
                        + text.length());
            }
        }

    }

    /**
     * Set the EditText for inserting emotion
     *
     * @param eetText
     */
    public void setEditText(EmoticonsEditText eetText) {
        mEEtView = eetText;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emotionbar_rb_default:
                mGvDisplay.setAdapter(mDefaultAdapter);


                break;
            case R.id.emotionbar_rb_emoji:// emoji
                // The listener is optional; with none set, this tab does nothing.
                if (onSendClickListener != null) {
                    onSendClickListener.onSendClick();
                }
                break;
            default:
                break;
        }
    }

    public interface OnSendClickListener {
        void onSendClick();
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    OnSendClickListener onSendClickListener;

}
