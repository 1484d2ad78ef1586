/*
 * Stand-in for fr.ganfra.materialspinner.MaterialSpinner (the "material-spinner" library, not served):
 * a Spinner with a hint and an error. With a hint (layout attribute app:ms_hint) the hint is the first row,
 * shown until a real item is picked; the listener, setSelection and getSelectedItem then count the adapter's
 * own items from 0 and give -1 / null for the hint. setError shows the message under the spinner.
 */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {

    private CharSequence hint;
    private CharSequence error;
    private final Paint errorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int errorHeight;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.spinnerStyle);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int hintAttr = context.getResources().getIdentifier("ms_hint", "attr", context.getPackageName());
        if (attrs != null && hintAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{hintAttr});
            hint = a.getText(0);
            a.recycle();
        }
        // The error text is always red at a fixed 12sp in this stub; the library takes the error
        // color from its ms_errorColor attribute.
        errorPaint.setColor(Color.RED);
        errorPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        errorHeight = (int) (errorPaint.getFontSpacing() + 0.5f);
    }


    public void setHint(CharSequence hint) {
        this.hint = hint;
        SpinnerAdapter adapter = getAdapter();
        if (adapter instanceof HintAdapter) setAdapter(((HintAdapter) adapter).inner);
    }

    public CharSequence getError() {
        return error;
    }

    public void setError(CharSequence error) {
        this.error = error;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), error == null ? 0 : errorHeight);
        invalidate();
    }

    public void setError(int resId) {
        setError(getContext().getText(resId));
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(hint == null || adapter == null ? adapter : new HintAdapter(adapter));
    }

    private int offset() {
        return getAdapter() instanceof HintAdapter ? 1 : 0;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position + offset());
    }

    @Override
    public Object getSelectedItem() {
        int position = getSelectedItemPosition();
        return position < 0 ? null : getAdapter().getItem(position);
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener == null ? null : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position - offset() >= 0) setError(null);
                listener.onItemSelected(parent, view, position - offset(), id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the error text is added to the spinner's drawing here; the library also draws its
        // own underline and floating label.
        super.onDraw(canvas);
        if (error != null) {
            canvas.drawText(error.toString(), getPaddingLeft(), getHeight() - errorPaint.descent(), errorPaint);
        }
    }

    /** Puts the hint in front of the given adapter's rows. */
    private class HintAdapter extends BaseAdapter {
        final SpinnerAdapter inner;

        HintAdapter(SpinnerAdapter inner) {
            this.inner = inner;
        }

        @Override
        public int getCount() {
            return inner.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : inner.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : inner.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : inner.getView(position - 1, null, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : inner.getDropDownView(position - 1, null, parent);
        }

        private View hintView(ViewGroup parent) {
            TextView tv = new TextView(parent.getContext());
            tv.setText(hint);
            tv.setTextColor(Color.GRAY);
            tv.setPadding(16, 16, 16, 16);
            return tv;
        }
    }
}
