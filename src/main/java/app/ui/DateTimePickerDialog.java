/*
 * Seeds the date picker and the hour and minute fields from initialDate when it parses under the
 * pattern, and from the current time otherwise. On confirm it formats the picked values back into
 * that same pattern, so its output can be passed in again as initialDate. Each click then
 * dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.britelin.wnjzb.databinding.DialogTimeBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker with hour and minute fields. Ensure reports "yyyy年MM月dd日 HH:mm" with the year,
 * the month (1 to 12) and the day, then closes; cancel only closes.
 */
public class DateTimePickerDialog extends Dialog implements View.OnClickListener {
    private static final String PATTERN = "yyyy年MM月dd日 HH:mm";
    public DialogTimeBinding binding;
    /** Set before show() to start the pickers there; otherwise they start at now. */
    public String initialDate;
    public OnDatePickedListener onDatePickedListener;

    public DateTimePickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnDatePickedListener {
        void onDatePicked(String date, int year, int month, int day);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Calendar calendar = Calendar.getInstance();
        if (initialDate != null) {
            try {
                // Parsing with the same pattern the dialog writes lets the text from an earlier
                // pick reopen the pickers at that moment.
                calendar.setTime(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(initialDate));
            } catch (ParseException ignored) {
                // An unreadable date leaves the pickers at now.
            }
        }
        // Calendar and DatePicker both count months from 0, so the month passes through unchanged
        // here.
        binding.dialogTimeDp.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        binding.dialogTimeEtHour.setText(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
        binding.dialogTimeEtMinute.setText(String.valueOf(calendar.get(Calendar.MINUTE)));
        binding.dialogTimeBtnCancel.setOnClickListener(this);
        binding.dialogTimeBtnEnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.dialogTimeBtnEnsure) {
            int year = binding.dialogTimeDp.getYear();
            // DatePicker months run 0 to 11.
            int month = binding.dialogTimeDp.getMonth() + 1;
            int day = binding.dialogTimeDp.getDayOfMonth();
            // Each part is zero-padded, so hour 7 and minute 5 become 07:05, matching the pattern
            // the dialog parses.
            String date = String.format(Locale.CHINA, "%04d年%02d月%02d日 %02d:%02d", year, month,
                    day, number(binding.dialogTimeEtHour), number(binding.dialogTimeEtMinute));
            if (onDatePickedListener != null) {
                onDatePickedListener.onDatePicked(date, year, month, day);
            }
        }
        // Runs for any clicked view, so cancel closes the dialog without calling the listener.
        dismiss();
    }

    /** An emptied field counts as 0. */
    private static int number(EditText field) {
        // Surrounding spaces are trimmed first; any other non-digit text makes Integer.parseInt
        // throw.
        String text = field.getText().toString().trim();
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }
}
