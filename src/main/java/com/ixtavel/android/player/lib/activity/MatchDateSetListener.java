/*
 * Copies the date picked in a DatePickerDialog into the match editor as year, month and day
 * fields, as a Date, and as epoch milliseconds in startTime.
 */
package com.ixtavel.android.player.lib.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

class MatchDateSetListener implements DatePickerDialog.OnDateSetListener {

	private final MatchEdit matchEdit;

	MatchDateSetListener(MatchEdit act) {
		matchEdit = act;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

		matchEdit.year = year;
		// monthOfYear is zero-based, as Calendar.set expects, e.g. March arrives as 2.
		matchEdit.month = monthOfYear;
		matchEdit.dayOfMonth = dayOfMonth;

		// the time of day is fixed to 01:01:01
		final Calendar c = new GregorianCalendar(Locale.getDefault());
		c.set(year, monthOfYear, dayOfMonth, 1, 1, 1);
		// matchDate and startTime come from the same Calendar, so they hold the same instant.
		matchEdit.matchDate = c.getTime();
		matchEdit.startTime = c.getTime().getTime();

		matchEdit.updateDateButton();
		// dateLoaded is set only after the button has been refreshed with the new date.
		matchEdit.dateLoaded = true;
	}

}
