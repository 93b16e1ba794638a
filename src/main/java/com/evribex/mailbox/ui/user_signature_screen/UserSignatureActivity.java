/*
 * Collects a signature either drawn on a DrawView or typed as text, renders it into a 480×75 white
 * PNG, and returns it to the calling activity as a data URI string in the "USER_SIGNATURE" extra
 * with RESULT_OK. onCreate wires the views, the tab listener switches which input and controls are
 * visible, and the toolbar submit action picks submitText or submitDraw by the selected tab
 * position. Tab position 1 means text and any other position means drawing, in both the listener
 * and the submit handler. Both submit paths show a toast and keep the screen open when the input
 * is empty, and otherwise finish the activity.
 */
package com.evribex.mailbox.ui.user_signature_screen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.view.custom.DrawView;

import java.io.ByteArrayOutputStream;

public class UserSignatureActivity extends BaseActivityJava {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.signatureText)
    EditText signatureText;

    @BindView(R.id.undo)
    TextView undo;

    @BindView(R.id.reset)
    TextView reset;

    @BindView(R.id.dividerSign1)
    View dividerSign1;

    @BindView(R.id.dividerSign2)
    View dividerSign2;

    /**
     * Looked up with findViewById rather than bound, so it is already set when the layout listener
     * below captures it, before ButterKnife.bind runs.
     */
    private DrawView signatureDraw;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_signature);

        signatureDraw = findViewById(R.id.draw_view);

        //Initialize the drawing view with its measured size once layout is done
        signatureDraw.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout()
            {
                // Removes itself first so init runs only once, on the first layout pass that gives
                // the view a measured size; without this every later layout pass would call init
                // again.
                signatureDraw.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width  = signatureDraw.getMeasuredWidth();
                int height = signatureDraw.getMeasuredHeight();
                signatureDraw.init(height, width);
            }
        });

        // Must come before initToolbar and initTabLayout and the click listeners, since toolbar,
        // tabLayout, undo and reset are null until this call fills them.
        ButterKnife.bind(this);

        initToolbar();
        initTabLayout();

        undo.setOnClickListener(v -> signatureDraw.undo());

        reset.setOnClickListener(v -> signatureDraw.reset());
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar was just
        // called with it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(R.string.shipment_signature);
    }

    private void initTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 shows the EditText and hides the drawing view with its undo and reset
                // controls and dividers; every other position does the reverse. Only a change of
                // selection triggers this, so the starting visibility comes from the layout.
                if (tab.getPosition() == 1) {
                    signatureText.setVisibility(View.VISIBLE);
                    signatureDraw.setVisibility(View.GONE);
                    undo.setVisibility(View.GONE);
                    reset.setVisibility(View.GONE);
                    dividerSign1.setVisibility(View.GONE);
                    dividerSign2.setVisibility(View.GONE);
                }  else {
                    // Leaving the text tab hides the soft keyboard, since the EditText it was
                    // typing into is about to disappear.
                    hideKeyboard();
                    signatureText.setVisibility(View.GONE);
                    signatureDraw.setVisibility(View.VISIBLE);
                    undo.setVisibility(View.VISIBLE);
                    reset.setVisibility(View.VISIBLE);
                    dividerSign1.setVisibility(View.VISIBLE);
                    dividerSign2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_signature, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow arrives as android.R.id.home and is handled like the back
            // button.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.action_submit: {
                // Uses the same position test as the tab listener, so the submitted signature
                // comes from whichever input is visible.
                if (tabLayout.getSelectedTabPosition() == 1) {
                    submitText();
                } else {
                    submitDraw();
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (getWindow().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    private String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG, lossless. NO_WRAP keeps the Base64 text on one line.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] imageInByte = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageInByte, Base64.NO_WRAP);
    }

    private void submitDraw() {
        // An empty drawing gets the same required message as empty text and the screen stays open.
        if (signatureDraw.isEmpty()) {
            showToastMessage(R.string.signature_required);
            return;
        }

        Bitmap sign = signatureDraw.save();
        // Shrinks the capture to a quarter in each dimension with filtering, then centers it on
        // the 480×75 canvas; e.g. a 1200×240 capture becomes 300×60 and is drawn at x = 90, y = 0.
        sign = resizeSignatureDraw(Bitmap.createScaledBitmap(sign,sign.getWidth()/4, sign.getHeight()/4,true));
        // The data URI prefix makes the string usable directly as a PNG image source; both submit
        // paths return this same form.
        String signatureBase64 = "data:image/png;base64," + toBase64(sign);

        Intent intent = new Intent();
        // Both submit paths put the result under this same key, which the caller reads.
        intent.putExtra("USER_SIGNATURE", signatureBase64);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void submitText() {
        // Any non-empty text passes this check, including text made only of spaces.
        if (signatureText.getText().toString().isEmpty()) {
            showToastMessage(R.string.signature_required);
            return;
        }
        // CENTER alignment makes x = 240 the middle of the 480 px canvas, with the text spreading
        // equally left and right; y = 50 is the baseline, leaving 25 px below it. Text wider than
        // 480 px is cut off on both sides.
        Paint paint = new Paint(Paint.LINEAR_TEXT_FLAG);
        paint.setTextSize(24);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);

        // Same 480×75 size as resizeSignatureDraw, so drawn and typed signatures come out with
        // equal dimensions.
        Bitmap bitmap = Bitmap.createBitmap(480, 75, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawText(signatureText.getText().toString(), 240, 50, paint);

        String signatureBase64 = "data:image/png;base64," + toBase64(bitmap);

        Intent intent = new Intent();
        intent.putExtra("USER_SIGNATURE", signatureBase64);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Places the already scaled signature at the top edge of a white 480×75 bitmap, centered
     * horizontally.
     */
    private Bitmap resizeSignatureDraw(Bitmap sign) {
        Bitmap bitmap = Bitmap.createBitmap(480, 75, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Integer halving centers on x. A 270 px wide signature gives (480-270)/2 = 105.
        float left = (bitmap.getWidth() - sign.getWidth())/2;
        canvas.drawColor(Color.WHITE);
        // A signature wider than 480 px gives a negative left, e.g. 520 gives -20, so equal parts
        // are cut from each side; since top is 0, any height beyond 75 px is cut at the bottom.
        canvas.drawBitmap(sign, left, 0f, null);
        return bitmap;
    }
}
