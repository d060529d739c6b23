/*
 * Shows the screen where the user enters the code that was sent to them, and forwards each user
 * action and lifecycle step to VerifyCodePresenter. It implements IVerifyCodeView, so the
 * presenter reports back through these callbacks: field errors, error dialogs, toasts, going back,
 * and opening MainActivity after a successful check. In onCreateView, presenter.init runs before
 * the layout is inflated and bound, and start runs only after the views are bound. onResume and
 * onPause are passed on, so the presenter handles result events only while the screen is resumed.
 * A code that arrives by event is typed into the field and submitted through the same click path a
 * user tap uses.
 */
package com.allelor.scaletickets.view.auth.verifycode;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;
import com.allelor.scaletickets.view.MainActivity;

import javax.inject.Inject;

public class VerifyCodeFragment extends BaseFragment implements IVerifyCodeView {

    /**
     * Must be injected before onCreateView runs, because that method calls init and start on it.
     */
    @Inject
    VerifyCodePresenter presenter;

    @BindView(ag.quarevo.scaletickets.canby.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_verify_code)
    EditText etCode;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    /**
     * The Bundle is empty; nothing in this fragment reads arguments.
     */
    public static Fragment newInstance() {
        Fragment fragment = new VerifyCodeFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records one page hit per fragment creation, not per return to the screen.
        sendPageHit("Login: Code");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before any view exists, so a missing send target can trigger goBack without
        // touching bound fields.
        presenter.init();
        View v = inflater.inflate(R.layout.fragment_verify_code, container, false);
        // Hands the Unbinder to BaseFragment so the bindings can be released later.
        setUnbinder(ButterKnife.bind(this, v));

        presenter.start();
        setupToolbar();
        setupResendTextButton();
        return v;
    }

    @Override
    protected void retry() {
        //do nothing
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter registers for events here. Results that arrive while the screen is paused
        // are delivered on the next resume.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void setCodeError(String error) {
        etCode.setError(error);
    }

    @Override
    public void apiValidationError(String errorMsg) {
        // Both error callbacks show the same dialog layout. Only the caller decides which one is
        // used.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_title_error)
                .content(errorMsg)
                .positiveText(R.string.dialog_ok)
                .show();
    }

    @Override
    public void showNetworkError(String errorMesg) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_title_error)
                .content(errorMesg)
                .positiveText(R.string.dialog_ok)
                .show();
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void codeSuccess(String msg) {
        Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendCodeSuccess(String msg) {
        Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void authorized() {
        // Starts MainActivity from the intent built by its newInstance; this fragment does not
        // finish itself here.
        startActivity(MainActivity.newInstance(getContext(), true));
    }

    @Override
    public void onReceivedVerifyCode(String verifyCode) {
        etCode.setText(verifyCode);
        // Sends the filled-in code through onSubmitClick, so it is trimmed and validated like
        // typed input.
        btnSubmit.performClick();
    }

    @OnClick(R.id.tv_resend)
    void onResendClick() {
        presenter.resendCode();
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick() {
        // Trimming means "  1234 " is sent as "1234", and input of only spaces becomes empty and
        // is rejected by validate.
        presenter.verifyCode(etCode.getText().toString().trim());
    }

    //region Helper Methods

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_gray);
        // The toolbar arrow does the same thing as goBack.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    private void setupResendTextButton() {
        // The OR keeps the existing paint flags and adds only underlining.
        tvResend.setPaintFlags(tvResend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    //endregion
}
