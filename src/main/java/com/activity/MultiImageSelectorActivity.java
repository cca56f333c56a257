/*
 * Builds the list of picture paths once in onCreate, then shows them in a grid whose adapter puts
 * an optional camera cell at position 0 before them. Taps toggle paths in selected up to maxCount,
 * and the commit button's label tracks the count. Committing or taking a photo returns the
 * selection through finishWith. The images list and the selection are shared by the activity and
 * its inner adapter. loadImages must run before the empty label and the adapter read images.
 */
package com.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.obvaren.bralelor.R;

/**
 * 选择图片
 * Lists the pictures the device holds (MediaStore) newest first and hands the chosen file paths
 * back under "select_result": up to "max_select_count" can be ticked, starting from "default_list"
 * (every caller asks for this, "select_count_mode" 1). With "show_camera" the first cell takes a
 * photo, offered only when some app can take one.
 */
public class MultiImageSelectorActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 100;

    private final ArrayList<String> images = new ArrayList<>();
    /**
     * Starts as a copy of default_list, so ticking and unticking never touches the caller's list.
     * Its order is the order in which pictures were ticked.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private boolean camera;
    private int maxCount;
    private Button btnCommit;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        Intent intent = getIntent();
        // Defaults to 9 when the caller gives no limit.
        maxCount = intent.getIntExtra("max_select_count", 9);
        if (intent.getStringArrayListExtra("default_list") != null) {
            selected = new ArrayList<>(intent.getStringArrayListExtra("default_list"));
        }
        // The camera cell appears only when it is asked for and some installed app handles
        // ACTION_IMAGE_CAPTURE.
        camera = intent.getBooleanExtra("show_camera", false)
                && new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(getPackageManager()) != null;
        loadImages();

        btnCommit = (Button) findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(v -> {
            if (selected.isEmpty()) {
                Toast("请选择图片");
            } else {
                finishWith(selected);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The empty label shows only when the grid has nothing at all, neither pictures nor a
        // camera cell.
        findViewById(R.id.tv_empty).setVisibility(images.isEmpty() && !camera ? View.VISIBLE : View.GONE);
        GridView grid = (GridView) findViewById(R.id.grid);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // With the camera cell present, grid positions are shifted by one, and getItem maps
            // them back into images.
            if (camera && position == 0) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                return;
            }
            String path = (String) adapter.getItem(position);
            // Example with maxCount 9: tapping a ticked picture unticks it. With 9 already ticked,
            // tapping a tenth only shows the limit toast and changes nothing.
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() >= maxCount) {
                Toast("最多只能选择" + maxCount + "张图片");
            } else {
                selected.add(path);
            }
            updateCommit();
            adapter.notifyDataSetChanged();
        });
        updateCommit();
    }

    /** The paths of the device's pictures whose files are there, newest first. */
    private void loadImages() {
        // Only the file path column is read, sorted by DATE_ADDED descending.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves images empty, which shows the empty label unless the camera cell is
        // offered.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Rows without a path, or whose file is gone, are skipped, so each listed path was a
            // file when the list was loaded.
            if (path != null && new File(path).isFile()) {
                images.add(path);
            }
        }
        cursor.close();
    }

    private void updateCommit() {
        // For example, 完成(3/9) with three pictures ticked and a limit of nine.
        btnCommit.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", paths);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The camera app hands back a small picture; it is kept as a JPEG file and returned with the choice. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled capture, or a reply without a Bitmap under data all
        // return without changing anything.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null
                || !(data.getExtras().get("data") instanceof Bitmap)) {
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to the internal files folder when getExternalFilesDir gives null. The
        // timestamp in the name keeps successive photos apart.
        File file = new File(dir != null ? dir : getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast("照片保存失败");
            return;
        }
        // A new photo always goes into the result. When the limit is already reached, the earlier
        // choice is dropped: with maxCount 1 and one picture ticked, the result is just the new
        // photo.
        if (selected.size() >= maxCount) {
            selected.clear();
        }
        selected.add(file.getAbsolutePath());
        finishWith(selected);
    }

    private class ImageAdapter extends android.widget.BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera when it is offered.
            return images.size() + (camera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Null marks the camera cell, and getView relies on this to choose between the camera
            // label and a picture.
            return camera ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_multi_image_selector_image, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.iv_image);
            CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_check);
            String path = (String) getItem(position);
            convertView.findViewById(R.id.tv_camera).setVisibility(path == null ? View.VISIBLE : View.GONE);
            check.setVisibility(path == null ? View.GONE : View.VISIBLE);
            if (path != null) {
                LoadImage(image, path);
                // The tick is derived from selected on every bind, so notifyDataSetChanged after a
                // tap refreshes it.
                check.setChecked(selected.contains(path));
            }
            return convertView;
        }
    }
}
