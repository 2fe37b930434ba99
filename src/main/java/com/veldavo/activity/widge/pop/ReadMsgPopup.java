/*
 * Builds a focusable, full-width pop-up from the comment layout and owns its EditText. It handles
 * the send button itself: blank input gets a prompt toast and the window stays open, while other
 * input is cleared, thanked and the window closed. Callers show the window with showAtLocation and
 * may then call openKeyboard.
 */
package com.veldavo.activity.widge.pop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.veldavo.activity.R;
import com.veldavo.activity.entity.NewsSummary;

/**
 * The comment field, in a pop-up window: empty text is refused; sent text clears the field and thanks.
 */
public class ReadMsgPopup {
    private final Activity mActivity;
    private final PopupWindow mPopupWindow;
    private final EditText mMsgEdit;

    public ReadMsgPopup(Activity activity, NewsSummary news) {
        mActivity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_read_msg, null);
        // The final true makes the window focusable, which the EditText needs in order to take
        // keyboard input.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // ADJUST_RESIZE lets the window shrink above the soft keyboard instead of being covered by
        // it.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mMsgEdit = contentView.findViewById(R.id.read_msg_edit);
        contentView.findViewById(R.id.read_msg_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim makes input of only spaces count as empty, so "   " gets the prompt rather
                // than the thanks.
                if (TextUtils.isEmpty(mMsgEdit.getText().toString().trim())) {
                    Toast.makeText(mActivity, "请输入评论内容", Toast.LENGTH_SHORT).show();
                } else {
                    // The field is cleared before dismissing, so the next time this pop-up is
                    // shown it starts empty.
                    mMsgEdit.setText("");
                    Toast.makeText(mActivity, "感谢您的参与", Toast.LENGTH_SHORT).show();
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void openKeyboard() {
        // Focus comes first because showSoftInput opens the keyboard only for a focused view;
        // SHOW_IMPLICIT leaves the system free to decline.
        mMsgEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mMsgEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
