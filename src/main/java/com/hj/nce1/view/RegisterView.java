/*
 * Drives the registration screens held in a ViewFlipper and works through the shared
 * RegisterLogicProvider. The constructor wires each button to its listener and registers this
 * object for the provider's callbacks. submitRegistration validates the form, fills in the
 * provider and calls register. The provider then reports through the Begin, Fail and Success
 * methods, which manage a progress dialog and turn the flipper to another page. submitSmsCode
 * relies on the registerId that registerSuccess stores.
 */
package com.hj.nce1.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.core.RegisterLogicProvider;
import com.core.listener.OnRegisterResultListener;
import com.hj.nce1.Library;
import com.hj.nce1.R;
import com.hj.nce1.core.AppLog;

public final class RegisterView implements OnRegisterResultListener {
	
	Library library;
    private Resources resources;
    /**
     * Created anew by registerBegin and verificationBegin. The Fail and Success callbacks dismiss
     * it, so they expect the matching Begin call to come first.
     */
    private ProgressDialog progressDialog;
    public ViewFlipper flipper;
    private Button nextButton;
    private Button previousButton;
    private Button registerButton;
    private Button submitButton;
    private Button doneButton;
    ImageView captchaImage;
    private ProgressBar captchaProgress;
    EditText usernameField;
    EditText passwordField;
    EditText mobileField;
    EditText confirmPasswordField;
    EditText emailField;
    EditText verificationCodeField;
    EditText smsCodeField;

    private LinearLayout mailLinkLayout;
    private Button mailLinkButton;
    private View rootView;
    InputMethodManager inputMethodManager = null;

    /**
     * Set only for e-mail registrations, and read by registerSuccess to pick a mailbox link.
     */
    String email = "";
    /**
     * An empty value means no known mailbox, and the mail link stays hidden.
     */
    String mailUrl = "";
    /**
     * Holds the id from registerSuccess, which is parsed as an int when the SMS code is sent.
     */
    String registerId = "";
    RegisterLogicProvider logicProvider;
    LinearLayout emailLayout;
    RelativeLayout mobileLayout;
    
	public RegisterView(Library context) {
        library = context;
        rootView = View.inflate(library, R.layout.register, null);
        resources = library.getResources();
        flipper = (ViewFlipper)rootView.findViewById(R.id.flipper);
        captchaProgress = (ProgressBar)rootView.findViewById(R.id.img_captcha_progress);
        usernameField = (EditText)rootView.findViewById(R.id.edit_username);
        passwordField = (EditText)rootView.findViewById(R.id.edit_password);
        confirmPasswordField = (EditText)rootView.findViewById(R.id.edit_confirm_password);
        emailField = (EditText)rootView.findViewById(R.id.edit_email);
        mobileField = (EditText)rootView.findViewById(R.id.edit_mobile);
        verificationCodeField = (EditText)rootView.findViewById(R.id.edit_code);
        smsCodeField = (EditText)rootView.findViewById(R.id.edit_confirm_number);
        emailLayout = (LinearLayout)rootView.findViewById(R.id.edit_email_layout);
        mobileLayout = (RelativeLayout)rootView.findViewById(R.id.edit_mobile_layout);
        captchaImage = (ImageView)rootView.findViewById(R.id.img_captcha);
        captchaImage.setOnClickListener(new ResendCodeClickListener(this));
        nextButton = (Button)rootView.findViewById(R.id.next_button);
        nextButton.setOnClickListener(new SwitchCodeClickListener(this));
        previousButton = (Button)rootView.findViewById(R.id.back_to_first_button);
        previousButton.setOnClickListener(new VerifyCodeClickListener(this));
        submitButton = (Button)rootView.findViewById(R.id.submit_number_button);
        submitButton.setOnClickListener(new ActionClickListener(this));
        inputMethodManager = (InputMethodManager)library.getSystemService(Context.INPUT_METHOD_SERVICE);
        registerButton = (Button) rootView.findViewById(R.id.resend_button);
        registerButton.setOnClickListener(new HideKeyboardClickListener(this));
        doneButton = (Button) rootView.findViewById(R.id.done_button);
        doneButton.setOnClickListener(new LoginAfterRegisterClickListener(this));
        logicProvider = RegisterLogicProvider.getInstance();
        // The provider reports captcha, registration and verification results back through this
        // class's interface methods.
        logicProvider.setOnRegisterResultListener(this);
        mailLinkLayout = (LinearLayout) rootView.findViewById(R.id.open_resp_email_layout);
        mailLinkButton = (Button) rootView.findViewById(R.id.open_resp_email_button);
        // The mail link starts hidden, and registerSuccess shows it for a recognised e-mail
        // domain.
        mailLinkLayout.setVisibility(View.GONE);
        mailLinkButton.setOnClickListener(new OpenUrlClickListener(this));
    }

    /**
     * Validates the form and registers by mobile or by e-mail,
     * depending on whether the mobile layout is shown.
     */
    void submitRegistration() {
        // The checks run in this order, and only the first failure shows a toast. The mobile
        // number is required only while the mobile layout is visible, the e-mail always. The
        // password match is tested last, as exact strings with no trimming.
        if (TextUtils.isEmpty(usernameField.getText())) {
            Toast.makeText(library, R.string.accountIsEmpty, 1000).show();
        } else if (TextUtils.isEmpty(passwordField.getText())) {
            Toast.makeText(library, R.string.passwordIsEmpty, 1000).show();
        } else if (TextUtils.isEmpty(confirmPasswordField.getText())) {
            Toast.makeText(library, R.string.confirmpswIsEmpty, 1000).show();
        } else if (TextUtils.isEmpty(emailField.getText())) {
            Toast.makeText(library, R.string.emailIsEmpty, 1000).show();
        } else if (mobileLayout.isShown() && TextUtils.isEmpty(mobileField.getText())) {
            Toast.makeText(library, R.string.phoneIsEmpty, 1000).show();
        } else if (TextUtils.isEmpty(verificationCodeField.getText())) {
            Toast.makeText(library, R.string.verifyCodeIsEmpty, 1000).show();
        } else if (!passwordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
            Toast.makeText(library, R.string.passwordIsEqual, 1000).show();
        } else {
            // The route follows what the user sees, so a visible mobile layout means a mobile
            // registration.
            if (mobileLayout.isShown()) {
                logicProvider.setAction("register_by_mobile");
            } else {
                logicProvider.setAction("register_by_email");
            }
            // E-mail and mobile are trimmed, while the user name and password are sent exactly as
            // typed.
            logicProvider.setEmail(emailField.getText().toString().trim());
            logicProvider.setMethod("POST");
            logicProvider.setMobile(mobileField.getText().toString().trim());
            logicProvider.setSource("android_nce");
            logicProvider.setTimeOut(5);
            logicProvider.setUserName(usernameField.getText().toString());
            logicProvider.setUserPwd(passwordField.getText().toString());
            logicProvider.setVerificationCode(verificationCodeField.getText().toString());
            logicProvider.register();
            // The address is kept only for the e-mail route, so registerSuccess can match it
            // against mail domains.
            if (logicProvider.getAction().equals("register_by_email")) {
                email = emailField.getText().toString().trim();
            }
        }
    }

    /**
     * Sends the SMS code entered by the user for the pending registration.
     */
    void submitSmsCode() {
        if (TextUtils.isEmpty(smsCodeField.getText())) {
            Toast.makeText(library, R.string.pleaseInputVerifyCode, 1000).show();
        } else {
            try {
                // Both the stored id and the typed code are parsed as ints. A non-numeric value,
                // or any exception from the call, ends in the wrong-code toast.
                logicProvider.verificationMobileCode(Integer.parseInt(registerId), Integer.parseInt(smsCodeField.getText().toString()));
            } catch (Exception e) {
                Toast.makeText(library, R.string.verifyCodeIsWrong, 1000).show();
            }
        }
    }
	
	public final View getView() {
        return rootView;
    }

    @Override
    public void getVericationCodeBegin() {
        // The spinner shows in place of the captcha image while a captcha loads, and either
        // outcome swaps them back.
        captchaProgress.setVisibility(View.VISIBLE);
        captchaImage.setVisibility(View.GONE);
    }

    @Override
    public void getVericationCodeFail(String errorCode) {
    	captchaProgress.setVisibility(View.GONE);
    	captchaImage.setVisibility(View.VISIBLE);
        // The error code string from the provider is shown as the toast text.
        Toast.makeText(library, errorCode, 1000).show();
    }

    @Override
    public void getVericationCodeSuccess(Bitmap bitmap) {
        captchaProgress.setVisibility(View.GONE);
        captchaImage.setVisibility(View.VISIBLE);
        captchaImage.setImageBitmap(bitmap);
    }

    @Override
    public void registerBegin() {
        progressDialog = new ProgressDialog(library);
        progressDialog.setMessage(resources.getString(R.string.register_message));
        progressDialog.show();
        progressDialog.setOnKeyListener(new ConsumeBackKeyListener(this));
    }

    @Override
    public void registerFail(String errorCode) {
        // Failure dismisses the dialog but keeps the current page, so the entered values stay for
        // another try.
        progressDialog.dismiss();
        Toast.makeText(library, errorCode, 1000).show();
    }

    @Override
    public void registerSuccess(String registerId) {
    	// Stored before any page change, so submitSmsCode can send it with the SMS code.
    	this.registerId = registerId;
        progressDialog.dismiss();
        // The page is chosen by whether the mobile layout is visible now, not by the action sent:
        // child 2 for mobile, child 3 otherwise.
        if(mobileLayout.isShown()) {
            flipper.setDisplayedChild(2);
        } else {
        	AppLog.log("tag", logicProvider.getAction() );
            // The mailbox link is decided only for e-mail registrations; otherwise its visibility
            // is left as it was.
            if(logicProvider.getAction().equals("register_by_email")) {
                // Known provider domains are matched by substring. With no match, there is no
                // mailbox to open and the link is not shown.
                if(email.indexOf("@qq.") != -1)
                    mailUrl = "http://mail.qq.com";
                else if(email.indexOf("@126.") != -1)
                    mailUrl = "http://mail.126.com";
                else if(email.indexOf("@163.") != -1)
                    mailUrl = "http://mail.163.com";
                else if(email.indexOf("@gmail.") != -1)
                    mailUrl = "http://mail.google.com";
                else if(email.indexOf("@sina.") != -1)
                    mailUrl = "http://mail.sina.com.cn";
                else if(email.indexOf("@yahoo.") != -1)
                    mailUrl = "http://mail.cn.yahoo.com";
                else if(email.indexOf("@hotmail.") != -1 || email.indexOf("@live.") != -1)
                    mailUrl = "http://mail.live.com";
                else
                    mailUrl = "";
                // An address containing "@gmail." gets the Gmail page and a visible link. An
                // unmatched domain leaves mailUrl empty and hides the link.
                mailLinkLayout.setVisibility(mailUrl.length() > 0 ? View.VISIBLE : View.GONE);
            }
            flipper.setDisplayedChild(3);
        }
    }
    
    @Override
    public void verificationBegin() {
        // Follows the same dialog pattern as registerBegin, with the verification message and a
        // separate key listener class.
        progressDialog = new ProgressDialog(library);
        progressDialog.setMessage(resources.getString(R.string.verification_message));
        progressDialog.show();
        progressDialog.setOnKeyListener(new ConsumeBackKeyDialogListener(this));
    }

    @Override
    public void verificationFail(String errorCode) {
        progressDialog.dismiss();
        Toast.makeText(library, errorCode, 1000).show();
    }

    @Override
    public void verificationSuccess(String name) {
        progressDialog.dismiss();
        // A verified SMS code leads to the same page, child 3, as a finished e-mail registration.
        flipper.setDisplayedChild(3);
    }
}
