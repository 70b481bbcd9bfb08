/*
 * Collects a feedback text and up to three photos, then submits them. Picked photos arrive through
 * onActivityResult. Each is shown as a tile in editImages ahead of the add button and tracked in
 * images by its path. A tile's delete badge removes both the tile and its list entry by matching
 * that path. Submitting uploads each photo that has no url yet, one after another, then sends the
 * text with the comma-joined urls and finishes the screen on success.
 */
package com.telbetro.smartchargepile.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.image.GetPhotoInfo;
import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.image.SystemSelectImage;
import alnolin.lib.onecode.net.HttpCallBack;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.WrapView;

import com.telbetro.smartchargepile.App;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.http.Http;
import com.telbetro.smartchargepile.http.UploadFile;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {

	@BindView(R.id.edit_txt)
	EditText editTxt;
	@BindView(R.id.edit_images)
	WrapView editImages;

	/**
	 * Labels for the photo picker, filled from string resources in onCreate before any picker can
	 * open.
	 */
	private GetPhotoInfo photoInfo;
	/**
	 * One entry per tile, in the order picked; url is set once that photo has been uploaded.
	 */
	private List<Image> images = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_activity_help);
		photoInfo = GetPhotoInfo.getDefualtInfo();
		photoInfo.takePhotoStr = getString(R.string.take_photo);
		photoInfo.selectPhotoStr = getString(R.string.select_photo);
		photoInfo.cancelStr = getString(R.string.cancel);
		initEditImages();
	}

	/**
	 * Resets editImages to hold only the add button, a 55 by 55 dp image. Its item_action id is
	 * what imageClick uses to tell it apart from delete badges.
	 */
	private void initEditImages() {
		FrameLayout layout = new FrameLayout(this);
		ImageView view = new ImageView(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)(dp * 55), (int)(dp * 55));
		view.setLayoutParams(params);
		view.setImageResource(R.drawable.app_count_add);
		view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		view.setBackgroundResource(R.drawable.app_add_image_bg);
		view.setId(R.id.item_action);
		view.setOnClickListener(imageClick);
		layout.addView(view);
		editImages.setViewSpace((int)(dp * 10));
		editImages.removeAllViews();
		editImages.addView(layout);
	}

	/**
	 * The file path is put on both the tile and its delete badge as a tag, and delImageView later
	 * finds the tile by comparing tags with it.
	 */
	private void addImageView(String path) {
		RelativeLayout layout = new RelativeLayout(this);
		layout.setTag(path);
		ImageView view = new ImageView(this);
		view.setId(R.id.item_image);
		view.setBackgroundColor(Color.parseColor("#eeeeee"));
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		layout.addView(view, new RelativeLayout.LayoutParams((int)(dp * 55), (int)(dp * 55)));
		ImageView delView = new ImageView(this);
		delView.setTag(path);
		delView.setOnClickListener(imageClick);
		delView.setImageResource(R.drawable.app_del_red);
		delView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_TOP, R.id.item_image);
		params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.item_image);
		layout.addView(delView, params);
		ImageShow.loadFile(view, path);
		// Inserting at index 0 keeps the add button from initEditImages as the last child and puts
		// the newest photo first.
		editImages.addView(layout, 0);

		Image image = new Image();
		image.path = path;
		images.add(image);
	}

	/**
	 * Removes the first tile and the first images entry whose path equals the tag. If a path was
	 * added twice, each click removes only one copy.
	 */
	private void delImageView(String delViewTag) {
		if (StringUtils.isEmpty(delViewTag)) {
			return;
		}
		// With one child left, only the add button remains, so there is nothing to delete and the
		// button itself is never removed.
		if (editImages.getChildCount() <= 1) {
			return;
		}
		int delIndex = -1;
		for (int i = 0; i < editImages.getChildCount(); i++) {
			View delView = editImages.getChildAt(i);
			// The add button's layout has no tag and reads as empty here, so it can't match the
			// non-empty tag checked above.
			String tag = delView.getTag() != null ? delView.getTag().toString() : "";
			if (StringUtils.equals(delViewTag, tag)) {
				delIndex = i;
				break;
			}
		}
		if (delIndex >= 0) {
			editImages.removeViewAt(delIndex);
			int delIndex2 = -1;
			for (int i = 0; i < images.size(); i++) {
				Image image = images.get(i);
				if (StringUtils.equals(image.path, delViewTag)) {
					delIndex2 = i;
					break;
				}
			}
			if (delIndex2 >= 0) {
				images.remove(delIndex2);
			}
		}
	}

	@OnClick(R.id.comm_submit)
	void comm_submit() {
		// An empty text shows the field's hint as a toast and sends nothing.
		if (StringUtils.isEmpty(editTxt.getText())) {
			UiUtil.init().toast(editTxt.getHint().toString());
			return;
		} else {
			UiUtil.init().showDialog(this, false);
			checkUploadImage(0);
		}
	}

	/**
	 * Walks images recursively. Each upload callback calls this with the next index, so uploads
	 * run one at a time, and an index past the end means all are done.
	 */
	private void checkUploadImage(final int index) {
		if (index >= 0 && index < images.size()) {
			final Image image = images.get(index);
			// Photos uploaded on an earlier attempt keep their url. After a failed upload,
			// submitting again only uploads the ones still without a url.
			if (StringUtils.isNotEmpty(image.url)) {//已存在URL
				checkUploadImage(index + 1);
			} else {
				new UploadFile("uploadFile", new UploadFile.OnUploadFileListener() {
					@Override
					public void onUploadEnd(boolean isSuccess, String retStr) {
						if (isSuccess) {
							images.get(index).url = retStr;
							checkUploadImage(index + 1);
						} else {
							UiUtil.init().cancelDialog();
							UiUtil.init().toast(HelpActivity.this, R.string.operation_failed);
						}
					}
				}).setFileParams("images", image.path)
						.start();
			}
		} else {
			// Joins the urls. With urls a and b, the loop gives ",a,b" and replaceFirst drops the
			// leading comma to give "a,b"; with no photos the string stays empty.
			String imgs = "";
			for (Image img : images) {
				imgs += "," + img.url;
			}
			imgs = imgs.replaceFirst(",", "");
			Http.commitFeedback(editTxt.getText().toString(), imgs, this, new HttpCallBack<Boolean>() {
				@Override
				public void onSuccess(Boolean object) {
					super.onSuccess(object);
					// Uses the application context because the activity finishes right after.
					UiUtil.init().toast(App.getInstance(), R.string.operation_succeeded);
					finish();
				}
			});
		}
	}

	/**
	 * One listener serves both the add button and every delete badge; the image inside a tile has
	 * no listener.
	 */
	private View.OnClickListener imageClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.item_action) {//add item
				// Caps the photos at three; further taps on the add button do nothing.
				if (images.size() < 3) {
					SystemSelectImage.start(HelpActivity.this, photoInfo);
				}
			} else {//del item
				if (StringUtils.isNotEmpty(v.getTag())) {
					delImageView(v.getTag().toString());
				}
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick returns another result code and adds nothing.
		if (resultCode == RESULT_OK) {
			// 20: image picked by SystemSelectImage, path in the "data" extra
			if (requestCode == 20) {
				if (data == null) {
					return;
				}
				String filePath = data.getStringExtra("data");
				addImageView(filePath);
			}
		}
	}

	@Override
	protected void systemStatusAction(int status) {
	}

	@Override
	public String getPageName() {
		return getClass().getSimpleName();
	}
}
