package com.ixtavel.android.player.lib.swipeytabs.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtavel.android.player.lib.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * One photo in the media tab: the picture, its editable title and a button to remove it. The
 * fragment sets the listeners of the picture (mainView) and of the remove button.
 */
class MediaItemView extends LinearLayout {

	final ImageView mainView;
	private final EditText titleEdit;
	private final Button removeButton;
	private final Uri uri;

	/**
	 * The picture is decoded no wider than width, so a large photo is not held at full size.
	 */
	MediaItemView(PlayerMediaFragment fragment, Context context, String title, Uri uri, int width) {
		super(context);
		this.uri = uri;
		setOrientation(VERTICAL);

		mainView = new ImageView(context);
		mainView.setAdjustViewBounds(true);
		mainView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		Bitmap bitmap = decodePhoto(context, uri, width);
		if (bitmap != null) {
			mainView.setImageBitmap(bitmap);
		}
		addView(mainView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout row = new LinearLayout(context);
		row.setOrientation(HORIZONTAL);
		titleEdit = new EditText(context);
		titleEdit.setSingleLine(true);
		titleEdit.setHint(R.string.player_media_title_hint);
		if (title != null) {
			titleEdit.setText(title);
		}
		row.addView(titleEdit, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		removeButton = new Button(context);
		removeButton.setText(R.string.player_media_remove);
		row.addView(removeButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Reads the bounds first, then decodes at the power of two that brings the width down to the
	 * given one. Returns null when the photo cannot be read.
	 */
	private static Bitmap decodePhoto(Context context, Uri uri, int width) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			int sample = 1;
			while (width > 0 && options.outWidth / (sample * 2) >= width) {
				sample *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			in = context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}

	Button getRemoveButton() {
		return removeButton;
	}

	Uri getUri() {
		return uri;
	}

	String getTitle() {
		return titleEdit.getText().toString();
	}
}
