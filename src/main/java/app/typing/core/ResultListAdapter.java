/*
 * Supplies rows for the results list from three parallel string arrays, filling the date, duration
 * and speed views for each position and shortening the duration wording to fit.
 */
package app.typing.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantalix.master.typetest.R;

public final class ResultListAdapter extends BaseAdapter {

    // Adapter for Results list
    public String[] durations;
    public String[] dates;
    public String[] speeds;
    public LayoutInflater inflater;

    @Override
    public final int getCount() {
        // The row count comes from dates alone, so durations and speeds must hold at least as many
        // entries.
        return dates.length;
    }

    @Override
    public final Object getItem(final int pos) {
        return pos;
    }

    @Override
    public final long getItemId(final int pos) {
        return pos;
    }

    @Override
    public final View getView(final int pos, View view, final ViewGroup parent) {
        // A recycled row is reused, and a new one is inflated only when none is passed in.
        if (view == null) {
            view = inflater.inflate(R.layout.result_list_row, null);
        }
        final TextView dateTV = (TextView) view.findViewById(R.id.resultListDate);
        final TextView durationTV = (TextView) view.findViewById(R.id.resultListDuration);
        final TextView speedTV = (TextView) view.findViewById(R.id.resultListSpeed);

        String duration = this.durations[pos];

        // Minutes is checked first because replacing Minute alone would turn 15 Minutes into 15
        // Mins; this way it gives 15 Min, and 1 Minute becomes 1 Min.
        if (duration.contains("Minutes")) {
            duration = duration.replace("Minutes", "Min");
        } else {
            duration = duration.replace("Minute", "Min");
        }
        dateTV.setText(this.dates[pos]);
        durationTV.setText(duration);
        speedTV.setText(this.speeds[pos]);

        return view;
    }
}
