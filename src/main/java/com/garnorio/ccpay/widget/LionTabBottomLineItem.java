/*
 * A TextView tab whose selected state drives both its text colour and a bottom line: setSelected
 * switches the colour, and onDraw paints the line over the text only while the tab is selected.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text tab; when selected, accent-coloured with a bottom line. */
public class LionTabBottomLineItem extends TextView {
     private static final int ACCENT = 0xFF1E88E5;
     private static final int PLAIN = 0xFF666666;
     private final Paint linePaint = new Paint();

     public LionTabBottomLineItem(Context context, AttributeSet attrs) {
          super(context, attrs);
          linePaint.setColor(ACCENT);
          setTextColor(PLAIN);
     }

     @Override
     public void setSelected(boolean selected) {
          super.setSelected(selected);
          setTextColor(selected ? ACCENT : PLAIN);
     }

     @Override
     protected void onDraw(Canvas canvas) {
          super.onDraw(canvas);
          if (isSelected()) {
               // Two density-independent pixels: at density 3.0 the line is 6 px tall, drawn along
               // the bottom edge.
               float line = 2 * getResources().getDisplayMetrics().density;
               canvas.drawRect(0, getHeight() - line, getWidth(), getHeight(), linePaint);
          }
     }
}
