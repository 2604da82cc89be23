/*
 * Static helpers for a set of finance calculators, plus the Android UI plumbing those screens use.
 * The maths methods cover loan EMI and amortisation steps, SIP future value and its inverse,
 * lump-sum growth, simple and compound interest, FD and RD maturity, SWP balance and capital-gains
 * tax. Each maths method is a pure function of its arguments. They differ in how the rate is
 * passed: some take an annual percent, some an annual fraction, some a monthly fraction. The UI
 * helpers format numbers with grouping commas, show and dismiss a progress dialog, control the
 * soft keyboard, swap fragments, reformat dates and render a view into a one-page PDF. The static
 * progressDialog field is the one piece of shared state.
 */
package com.dalrotra.sipcalc.common;

import static java.lang.Math.abs;
import static java.lang.Math.pow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;
import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.SIPCalc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import dialog.ShowProgressRunnable;

public final class CalcUtils {

    /**
     * dismissProgressDialog closes whatever dialog this field holds, and only while that dialog is
     * showing.
     */
    public static ProgressDialog progressDialog;

    /**
     * Resolved once, when the class is first loaded, under the public Documents directory.
     */
    public static final File mediaStorageCommonPDFDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "/SIPCalc/PDF");

    public static double calCapitalGainGrossAmount(double buyAmount, double sellAmount, int gainType) {
        // A loss comes back as a negative number.
        return sellAmount - buyAmount;
    }

    /**
     * Same subtraction as calCapitalGainGrossAmount, but the arguments come in the opposite order,
     * sell first.
     */
    public static double calCapitalGainProfitAmount(double sellAmount, double buyAmount) {
        return sellAmount - buyAmount;
    }

    /**
     * Type 0 is taxed at 15%, type 1 at 10% only above 100000, anything else is not taxed.
     */
    public static double calCapitalGainTaxAmount(double grossAmount, int gainType) {
        double taxRate;
        if (gainType == 0) {
            taxRate = 15.0;
        } else {
            // The test is strictly greater, so type 1 at exactly 100000 pays nothing. Above it the
            // whole amount is taxed, so 150000 gives 15000.
            if (gainType != 1 || !(grossAmount > 100000.0)) {
                return 0.0;
            }
            Log.e("calGainTax", "grossAmount : " + grossAmount);
            taxRate = 10.0;
        }
        return grossAmount * taxRate / 100.0;
    }

    /**
     * Annuity formula P·r·(1+r)^n / ((1+r)^n − 1), where interest_rate is the monthly fraction and
     * num_of_payment is the number of months. Example: 100000 at 0.01 for 12 months: factor
     * 1.12683, numerator 1126.83, divider 0.12683, EMI about 8884.88. At a zero rate both the
     * numerator and the divider are 0, so the result is NaN.
     */
    public static float calEmi(float eom_balance, float num_of_payment, float interest_rate) {
        float factor = calDvdnt(num_of_payment, interest_rate);
        float numerator = calFinalDvdnt(eom_balance, interest_rate, factor);

        return abs(numerator / calDivider(factor));
    }

    /**
     * The same EMI formula in one expression, evaluated in double and cast to float. Rate is again
     * the monthly fraction.
     */
    public static float calEmiAmount(float principal, float rate, float months) {
        double base = rate + 1.0f;
        return (float) (pow(base, months) * (principal * rate) / (pow(base, months) - 1));
    }

    public static float calFinalDvdnt(float principal, float monthlyRate, float growthFactor) {
        return principal * monthlyRate * growthFactor;
    }

    public static float calDvdnt(float num_of_payment, float interest_rate) {
        return (float) pow(1 + interest_rate, num_of_payment);
    }

    public static float calDivider(float growthFactor) {
        return growthFactor - 1;
    }


    public static float calInterest(float interest) {
        // Annual percent to monthly fraction, e.g. 12 becomes 0.01.
        return interest / 12.0f / 100.0f;
    }

    public static float calInterestOfEmi(double balance, double rate) {
        // One month's interest on the balance, e.g. 100000 × 0.01 = 1000.
        return (float) (balance * rate);
    }

    public static float calMonth(float year) {
        return year * 12;
    }

    public static float calPrincipal(float eom_balance) {
        return eom_balance;
    }

    public static float calPrincipalOfEOM(double principalBOM, double principalRepay) {
        // Closing balance after a month, e.g. 100000 − 7884.88 = 92115.12.
        return (float) (principalBOM - principalRepay);
    }

    public static float calPrincipalOfEmi(double interest, double emi) {
        // The principal part of one EMI, e.g. 8884.88 − 1000 = 7884.88.
        return (float) (emi - interest);
    }

    public static float calTotalAmount(float emi, Float month) {
        // The boxed Float is unboxed here, so a null month throws NullPointerException.
        return month * emi;
    }

    public static float calTotalInterest(float total_amount, float eom_balance) {
        return total_amount - eom_balance;
    }

    /**
     * Inverse of calculateAmount: the monthly payment, paid at the start of each month, that
     * reaches targetAmount. Example: target 128093, 12% and 1 year (isMonth false) give about
     * 10000.
     */
    public static double calculatePlanAmount(double targetAmount, double interest_rate, double tenure, boolean isMonth) {
        // Dividing by the long literals still yields a double because interest_rate is a double. A
        // 12% rate gives i = 0.01. At 0% no interest accrues, so num is the number of months.
        double i = ((interest_rate) / 100L) / 12L;
        double pvf = 1 + i;
        if (!isMonth) {
            tenure = (tenure * 12);
        }

        double num = i == 0 ? tenure : (pow(pvf, tenure) - 1) / i;
        // num × pvf is the future value of paying 1 at the start of each month. Example: 12.6825 ×
        // 1.01 = 12.8093, and 128093 / 12.8093 ≈ 10000.
        return targetAmount / (num * pvf);
    }

    public static double investedAmount(double monthlyPayment, double month, boolean isMonth) {
        // When isMonth is false the payment becomes a yearly amount and month counts years, e.g.
        // 10000 for 5 years gives 600000.
        if (!isMonth) {
            monthlyPayment = monthlyPayment * 12;
        }
        return monthlyPayment * month;
    }

    /**
     * Future value with each payment made at the start of the month, so every payment earns one
     * extra month (pvf). Example: 10000 a month at 12% for 12 months gives about 128093.
     */
    public static double calculateAmount(double monthlyPayment, double interest_rate, double month, boolean isMonth) {
        double i = ((interest_rate) / 100L) / 12L;
        double pvf = 1 + i;
        if (!isMonth) {
            month = (month * 12);
        }
        double num = pow(pvf, month) - 1;
        double a = monthlyPayment * pvf;
        // The zero-rate branch avoids 0/0. At 1% a month, a = 10100 and num = 0.126825, giving
        // about 128093.
        return i == 0 ? monthlyPayment * month : (a * num) / i;
    }

    public static double calculateLumpSumFV(double amount, double rate, int years) {
        // rate is a monthly fraction compounded over years × 12 months, e.g. 100000 at 0.01 for 1
        // year gives about 112682.5.
        return pow(rate + 1, years * 12) * amount;
    }

    public static double calculateOneTimeAmount(double amount, double interest_rate, double tenure, boolean isMonth) {
        // Compounds yearly. The tenure is turned into months and then into years, so 18 months
        // gives an exponent of 1.5. Example: 100000 at 12 for 12 months gives 112000.
        return pow(interest_rate / 100 + 1, (!isMonth ? tenure * 12 : tenure) / 12) * amount;
    }

    public static double gainAmount(double amount, double investedAmount) {
        return amount - investedAmount;
    }

    public static double gainAmountForPlan(double amount, double monthlyPayment, double month, boolean isMonth) {
        // Subtracts the total paid, where the number of months is month × 12 when isMonth is
        // false.
        double gainAmount = amount - monthlyPayment * (!isMonth ? month * 12 : month);
        Log.e("strGainAmount--", "strGainAmount--" + gainAmount);
        return gainAmount;
    }

    /**
     * Emi, Compound Interest, SI, RD
     */

    public static int getEmiAmount(double monthlyPayment, double interest_rate, double month, boolean isMonth) {
        double i = ((interest_rate) / 100L) / 12L;
        double pvf = 1 + i;
        if (!isMonth) {
            month = (month * 12);
        }

        double num = pow(pvf, month) - 1;
        double a = monthlyPayment * pvf;
        // Same formula as calculateAmount, but with no zero-rate branch and truncated to int. At
        // 0% the 0/0 gives NaN, which casts to 0. Values beyond the int range clamp to
        // Integer.MAX_VALUE.
        return (int) ((a * num) / i);
    }

    public static double calSimpleInterest(double principalAmount, double rate_of_interest, double month) {
        // Rate is a percent per unit of time, and time is given in that same unit, e.g. 100000 at
        // 10 for 2 gives 20000.
        return (principalAmount * rate_of_interest * month) / 100;
    }

    public static double calCompoundInterest(double principalAmount, double rate_of_interest, double month, double compoundingFrequency) {
        // The rate is split over the periods per year and the time is multiplied by them, so time
        // must be in years. Example: 100000 at 10% for 2 years quarterly gives 100000 × 1.025^8 ≈
        // 121840.
        double i = (rate_of_interest / 100) / compoundingFrequency;
        double n = compoundingFrequency * month;
        return (principalAmount * pow(1 + i, n));
    }

    public static double calRDAmount(double principal, double interest_rate, double month, double compoundingFrequency) {
        // Here the rate is an annual fraction, not a percent, and month really is months. Example:
        // 100000 at 0.08 for 12 months, quarterly, gives 100000 × 1.02^4 ≈ 108243.
        return (principal * pow(1 + interest_rate / compoundingFrequency, (compoundingFrequency * month) / 12.0));
    }

    public static double calRemainAmount(double amount, double currentEmi, double paidAmount) {
        return (amount + currentEmi) - paidAmount;
    }

    public static double calInflationAmount(double principalAmount, double inflationRate) {
        // One month's share of an annual percent, since 1200 = 12 × 100, e.g. 100000 at 6 gives
        // 500.
        return (principalAmount * inflationRate) / 1200;
    }

    public static double calSWPAmount(float principalAmount, float rate_of_interest, float month, float withdrawalAmount) {
        Log.e("SWP", "rate : " + rate_of_interest);
        Log.e("SWP", "tenure : " + month);
        Log.e("SWP", "withdrawAmount : " + withdrawalAmount);
        Log.e("SWP", "principalAmount : " + principalAmount);
        // The rate is an annual fraction and month counts years. Float arithmetic makes the result
        // slightly approximate.
        float i = rate_of_interest / 12;
        double pvf = pow((1 + i), month * 12);

        Log.e("SWP", "pow : " + pvf);
        // The grown balance minus the withdrawals accumulated as an annuity. Example: 1000000 at
        // 0.12 for 1 year, withdrawing 10000 a month: 1126825 − 12.6825 × 10000 = 1000000. At rate
        // 0 the division gives NaN.
        return (principalAmount * pvf) - (((pvf - 1) / i) * withdrawalAmount);
    }

    public static double calFdInterest(double principal, double rate, double year) {
        return (principal * rate * year) / (100.0);
    }

    public static double calFdMaturityAmount(double principal, double interest_rate, double month, double compoundingFrequency) {
        // Same computation as calCompoundInterest.
        double i = (interest_rate / 100) / compoundingFrequency;
        double n = compoundingFrequency * month;
        return (principal * pow(1 + i, n));
    }

    public static double calFdTotalInterest(double principal, double totalAmount) {
        return totalAmount - principal;
    }

    public static double calSWPROInterest(double amount, double interestRate) {
        return (amount * interestRate) / 1200;
    }

    public static double calSITotalAmount(double amount, double totalInterest) {
        return amount + totalInterest;
    }

    public static double calCITotalAmount(double amount, double totalAmount) {
        // Returns the difference, which is the interest earned, not a total.
        return totalAmount - amount;
    }

    public static double calRDInterest(double investedAmount, double totalAmount) {
        return totalAmount - investedAmount;
    }

    /**
     * Reformats the field with grouping commas after every edit.
     */
    public static void separatedEditTextCommaFunc(final TextInputEditText et)
    {
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // Detaching first stops the setText below from re-entering this callback. It is
                // re-attached at the end.
                et.removeTextChangedListener(this);
                try {
                    String typed = editable.toString();
                    if (typed != null && typed.length() > 0) {
                        if (typed.contains(",")) {
                            // Existing commas are stripped before parsing, so "12,3456" parses to
                            // 123456 and is shown as "123,456".
                            typed = typed.replaceAll(",", "");
                        }
                        // Decimals, signs of other kinds or values beyond the long range throw
                        // here. The catch leaves the text as typed.
                        long input = Long.parseLong(typed);
                        DecimalFormat formatter = new DecimalFormat("#,###,###");
                        String formattedString = formatter.format(input);

                        et.setText(formattedString);

                        // setText resets the cursor, so it is moved back to the end.
                        et.setSelection(et.getText().toString().length());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                et.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

    }

    public static void checkRORValidOrNot(TextInputEditText editText) {
        String rateOfInterest = editText.getText().toString();
        if (rateOfInterest != null && rateOfInterest.length() > 0) {
            // A non-integer such as "12.5" throws NumberFormatException, which is not caught here.
            if (Integer.parseInt(rateOfInterest) > 100) {
                editText.setText("100");
            }
        }
    }

    public static void setCommaSeparatedTextView(TextView textView, String balance) {
        // Null, empty or NaN-containing strings leave the TextView unchanged. A decimal string
        // still throws in parseLong.
        if (balance != null && balance.length() != 0 && !balance.contains("NaN")) {
            if (balance.contains(",")) {
                balance = balance.replaceAll(",", "");
            }
            long input = Long.parseLong(balance);
            DecimalFormat formatter = new DecimalFormat("#,###,###");
            String formattedString = formatter.format(input);

            textView.setText(formattedString);
        }
    }

    public static String replaceSpaceToBlank(String sipAmount) {
        // Null, empty or space-free input is returned as is.
        if (sipAmount != null && sipAmount.length() > 0 && sipAmount.contains(" ")) {
            return sipAmount.replaceAll(" ", "");
        }
        return sipAmount;
    }

    public static String replaceCommaToBlank(String sipAmount) {
        if (sipAmount != null && sipAmount.length() > 0 && sipAmount.contains(",")) {
            return sipAmount.replaceAll(",", "");
        }
        return sipAmount;
    }

    public static void showProgressDialog(Activity ctx, String msg, boolean hideBG) {
        // ctx must be non-null. Nothing is posted once the activity is finishing or destroyed.
        if ((!ctx.isFinishing() && !ctx.isDestroyed())) {
            ctx.runOnUiThread(new ShowProgressRunnable(ctx, msg, hideBG));
        }
    }

    public static void dismissProgressDialog(Activity ctx) {
        try {
            // Any exception thrown by dismiss is printed and swallowed.
            if ((ctx != null && !ctx.isFinishing() && !ctx.isDestroyed()) && (progressDialog != null && progressDialog.isShowing())) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        // Falls back to a new View so that getWindowToken has a receiver when nothing has focus.
        if (v == null)
            v = new View(activity);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Shows or hides the soft keyboard for the focused view.
     */
    public static void setKeyboardVisibility(boolean visible, Activity activity) {
        if (visible) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(activity.getCurrentFocus(), 0);
        } else {
            hideKeyboard(activity);
        }
    }

    /**
     * True while the soft keyboard is still on screen.
     */
    public static boolean handleIfKeyBoadOpen(Activity activity) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        // Before the decor view is attached there are no insets, so the result is false.
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    public static void transferFragment(Fragment toFragment, Activity activity) {
        // The cast throws ClassCastException for an activity that is not an AppCompatActivity.
        FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The transaction is added to the back stack only when the stack is empty.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            transaction.replace(R.id.frame_layout, toFragment);
        } else {
            transaction.replace(R.id.frame_layout, toFragment).addToBackStack("tag");
        }
        transaction.commit();
    }

    public static String parseDate(String date, SimpleDateFormat prevFormat, SimpleDateFormat newFormat) {
        String outputText = null;

        try {
            // Returns null when the date does not match prevFormat.
            outputText = newFormat.format(prevFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputText;
    }

    public static Bitmap loadBitmapFromView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view at its current layout. The view is not measured or laid out here.
        view.draw(canvas);
        return bitmap;
    }

    public static File createPdfFromView(Activity activity, View view) {
        Bitmap imageBitmap = SIPCalc.getBitmapFromView(view);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The page takes the screen's pixel size, and the captured bitmap is stretched to it
        // without keeping its aspect ratio.
        int convertHeight = metrics.heightPixels, convertWidth = metrics.widthPixels;

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // The default Paint is opaque black. The scaled bitmap drawn next covers the whole page.
        canvas.drawPaint(paint);


        imageBitmap = Bitmap.createScaledBitmap(imageBitmap, convertWidth, convertHeight, true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(imageBitmap, 0, 0, null);
        document.finishPage(page);

        File f = null;
        try {
            f = activity.getFilesDir();
            if (!f.exists()) f.mkdirs();
            String filename = "Calc";
            f = new File(f, filename);
            if (!f.exists()) f.mkdirs();
            // The millisecond timestamp gives each call its own file name.
            File myFile = new File(f.getAbsolutePath(), "Calc_" + (System.currentTimeMillis()) + ".pdf");
            f = myFile;
            try (FileOutputStream out = new FileOutputStream(myFile)) {
                document.writeTo(out);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The finally below still closes the document before null is returned.
            return null;
        } finally {
            document.close();
        }

        return f;
    }
}
