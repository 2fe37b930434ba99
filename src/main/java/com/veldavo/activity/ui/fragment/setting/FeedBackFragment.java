/*
 * Collects free-text feedback through a submit button that is enabled only while the text field
 * holds at least one character. onCreateView inflates the layout and then wires the views in
 * initData. There, a TextWatcher toggles the button's clickability, focus and background on every
 * edit. Pressing the button clears the field and shows a short thank-you toast. The back handler
 * broadcasts "show_menu" before popping the fragment.
 */
package com.veldavo.activity.ui.fragment.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.veldavo.activity.R;
import com.veldavo.activity.base.BaseFragment;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.utils.Lg;
import com.veldavo.activity.utils.broadcast.BroadcastManager;

public class FeedBackFragment  extends BaseFragment implements View.OnClickListener{

    private View currentView;

    private EditText mContentEt;
    private Button mCommitBtn;


    public static FeedBackFragment newInstance(CategoriesBean data) {

        Bundle bundle = new Bundle();

        bundle.putSerializable("categorykey", data);

        FeedBackFragment fragment = new FeedBackFragment();

        fragment.setArguments(bundle);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        currentView=inflater.inflate(R.layout.fragment_setting_feedback, null);

        // initData looks its views up in currentView, so it has to run after inflation.
        initData();

        return currentView;
    }

    @Override
    protected void initEventAndData() {

    }


    /**
     * 页面重写返回方法,返回到上级页面
     */
    @Override
    public boolean onBackPressedSupport() {

        getTopFragment();

        BroadcastManager.getInstance(mContext).sendBroadcast("show_menu");
        pop();

        return true;

    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void initView() {

    }


    @Override
    public void onClick(View v) {

        // Only the submit button is handled; any other view routed here falls through to default
        // and does nothing.
        switch (v.getId()) {
            case R.id.feedback_button:

                // Clearing the text fires onTextChanged with length 0, which disables the button
                // again and restores its normal background.
                mContentEt.setText("");
                Toast.makeText(getActivity(), "感谢您的参与", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    private void initData() {

        mCommitBtn = currentView.findViewById(R.id.feedback_button);
        mCommitBtn.setOnClickListener(this);
        // setOnClickListener makes the button clickable; it stays off until there is text
        mCommitBtn.setClickable(false);

        mContentEt = currentView.findViewById(R.id.feedback_content);

        mContentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Lg.e(FeedBackFragment.class, "onTextChanged" + s.length());
                // The check uses the whole text length rather than the change count, so pastes and
                // deletions are handled too. Typing "a" enables the button, and deleting back to
                // an empty field disables it.
                if (s.length() > 0) {
                    mCommitBtn.setFocusable(true);
                    mCommitBtn.setClickable(true);
                    mCommitBtn.setBackgroundResource(R.drawable.bg_feedbackbutton_focused);
                } else {
                    mCommitBtn.setFocusable(false);
                    mCommitBtn.setClickable(false);
                    mCommitBtn.setBackgroundResource(R.drawable.bg_feedbackbutton_normal);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


}
