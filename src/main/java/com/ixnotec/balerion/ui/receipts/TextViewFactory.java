package com.ixnotec.balerion.ui.receipts;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.balerion.R;

/**
 * Builds the rows of text of a card element and shows a contact's photo.
 */
public class TextViewFactory {
    /** Adds a row of the text, colour, alpha and size (in pixels) given. */
    public TextView addTextView(LinearLayout layout, int color, float alpha, String text, int textSizePx) {
        return addTextView(layout, color, alpha, text, textSizePx, 0);
    }

    /** Adds a row as above, with the top padding given (in pixels). */
    public TextView addTextView(LinearLayout layout, int color, float alpha, String text, int textSizePx, int paddingTop) {
        TextView view = new TextView(layout.getContext());
        view.setTextColor(color);
        view.setAlpha(alpha);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        view.setPadding(0, paddingTop, 0, 0);
        layout.addView(view);
        return view;
    }

    public void clearLayout(LinearLayout layout) {
        layout.removeAllViews();
    }

    /** Shows the photo at the size given, or the placeholder of a contact without one. */
    public void setContactImage(Bitmap photo, ImageView view, int targetHeight, int targetWidth, String contactId) {
        if (photo != null) {
            view.setImageBitmap(Bitmap.createScaledBitmap(photo, targetWidth, targetHeight, true));
        } else {
            view.setImageResource(R.drawable.contact_photo_placeholder);
        }
    }
}
