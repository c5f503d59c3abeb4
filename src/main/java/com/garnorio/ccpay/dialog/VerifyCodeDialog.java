/*
 * Shows a dialog where the user types the code from a verification image loaded from baseUrl. The
 * image request is keyed by phone or user id plus the device number. initViews loads the image
 * once and refreshVerifyImage reloads it. Taps on the image, the submit button and close go to
 * separate listener classes that hold this dialog, and the listener passed to setListener is kept
 * in a package-visible field they can reach.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.utils.DeviceUtils;
import com.garnorio.ccpay.utils.ImageLoaderUtils;

public class VerifyCodeDialog extends BaseDialog {

    private ImageView verifyImage;
    String mPhone;

    /** 图片校验码加载路径根地址 */
    private String baseUrl;

    boolean useUserId;
    public VerifyCodeDialog(Context context, String phone,String baseUrl) {
        this(context, phone, baseUrl, false);
    }
    public VerifyCodeDialog(Context context, String phone, String baseUrl,boolean useUserId) {
        super(context);
        mPhone = phone;
        this.baseUrl = baseUrl;
        this.useUserId = useUserId;
    }

    /**
     * Example: baseUrl B, time 12345, phone 555 and device number D give
     * B/?v=12345&phone=555&deviceNo=D; the time value makes each built URL differ.
     */
    private String buildVerifyImageUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append(baseUrl);
        builder.append("/?v=");
        builder.append(System.currentTimeMillis());
        // With useUserId set, the value in mPhone is sent as the userId parameter instead of
        // phone.
        if (useUserId) {
            builder.append("&userId=");
        } else{
            builder.append("&phone=");
        }
        builder.append(mPhone)
                .append("&deviceNo=")
                .append(DeviceUtils.getInstance(mContext).getDeviceNo());
        return builder.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_verify;
    }

    @Override
    public void initViews(View view) {
        // Clears the flag so the soft keyboard can appear for the code input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        codeInput = view.findViewById(R.id.dlg_input_verify_code);
        verifyImage = view.findViewById(R.id.dlg_get_verify_img);
        ImageLoaderUtils.displayImage(buildVerifyImageUrl(), verifyImage, ImageLoaderUtils.getDefaultOptions());

        verifyImage.setOnClickListener(new VerifyImageClickListener(this));
        mSure = view.findViewById(R.id.dlg_sure);

        mSure.setText(R.string.lion_dlg_commit);
        mSure.setOnClickListener(new VerifyCodeSubmitClickListener(this));
        view.findViewById(R.id.dlg_close).setOnClickListener(new VerifyCodeCloseClickListener(this));

    }

    /** 验证码输入框 */
    EditText codeInput;


    public void refreshVerifyImage() {
        // verifyImage is null until initViews runs, so a call made earlier does nothing.
        if (verifyImage != null) {
            /* 加载校验码 */
            ImageLoaderUtils.displayImage(buildVerifyImageUrl(), verifyImage,

                    ImageLoaderUtils.getDefaultOptions());
        }

    }

    /**
     * 提交验证码监听
     */
    OnVerifyCodeListener listener;

    public void setListener(OnVerifyCodeListener listener) {
        this.listener = listener;
    }

    private TextView mSure;


}
