/*
 * RecyclerView adapter that shows an array of image files as cards, each with a center-cropped
 * thumbnail, the file's last-modified date and a share button. Tapping share passes the file's
 * absolute path to the hosting BaseActivity's shareImage. Tapping the thumbnail opens the file in
 * another app through a FileProvider content URI. The item count is read from the array's length
 * on each call.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.GALLEDOR.PhotoEditor.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.poorteam.texttophoto.R;

import java.io.File;
import java.text.SimpleDateFormat;

public final class PictureListAdapter extends RecyclerView.Adapter {
	/**
	 * The share listener casts this to BaseActivity, so it must be that activity; it is also used
	 * to start the viewer intent.
	 */
	Context context;
	private File[] files;

	public PictureListAdapter(File[] files, Context context) {
		this.files = files;
		this.context = context;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		PictureViewHolder holder = (PictureViewHolder) viewHolder;
		File file = this.files[position];
		// A null entry skips the thumbnail and date, but both click listeners below are still
		// attached.
		if (file != null) {
			Glide.with(this.context)
					.as(Drawable.class)
					.load(file)
					.apply(new RequestOptions().centerCrop())
					.into(holder.imageView);

			// Day, month and four-digit year, using the default locale and time zone; format
			// accepts the boxed millisecond value from lastModified.
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			holder.dateView.setText(formatter.format(file.lastModified()));
		}
		holder.shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				((BaseActivity) PictureListAdapter.this.context).shareImage(file.getAbsolutePath());
			}
		});
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				try {
					// The authority is the package name plus ".provider" and must match a
					// FileProvider declared for this app whose paths include the file; otherwise
					// getUriForFile throws and the catch below swallows it.
					Uri uri = FileProvider.getUriForFile(
							context,
							context.getPackageName() + ".provider",
							file);
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW)
							.addFlags(1)
							.setDataAndType(uri, context.getContentResolver().getType(uri));
					// If no app can handle the intent, the exception is swallowed too, so a failed
					// tap shows nothing.
					context.startActivity(intent);

				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	public final int getItemCount() {
		return this.files.length;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the view itself; parent still
		// supplies the layout params.
		View view = LayoutInflater.from(this.context).inflate(R.layout.item_my_picture, parent, false);
		return new PictureViewHolder(view);
	}

	public final class PictureViewHolder extends RecyclerView.ViewHolder {
		ImageView imageView;
		View shareButton;
		TextView dateView;

		public PictureViewHolder(View itemView) {
			super(itemView);
			this.imageView = itemView.findViewById(R.id.im_bg);
			this.shareButton = itemView.findViewById(R.id.lo_share);
			this.dateView = itemView.findViewById(R.id.tv_date);
		}
	}
}
