/*
 * Receives from VerifyCodeDialog the code the user entered.
 */
package com.garnorio.ccpay.dialog;

public interface OnVerifyCodeListener {
     /** The non-empty code the user typed for the image. */
     void onVerifyCode(String code);
}
