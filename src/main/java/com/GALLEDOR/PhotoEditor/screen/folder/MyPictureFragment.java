package com.GALLEDOR.PhotoEditor.screen.folder;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.GALLEDOR.PhotoEditor.adapter.PictureListAdapter;
import com.GALLEDOR.PhotoEditor.base.BaseFragment;
import com.poorteam.texttophoto.R;

import java.io.File;
import java.util.Arrays;

/**
 * The pictures saved by the editor, newest first, each with its date and a share button.
 */
public class MyPictureFragment extends BaseFragment {

    @BindView(R.id.rcv_my_picture)
    RecyclerView rcvPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static MyPictureFragment newInstance() {
        Bundle args = new Bundle();
        MyPictureFragment fragment = new MyPictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frm_my_picture;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only the saved JPEGs: the files directory also holds the library folder.
        File[] files = getSaveFolder().listFiles(file -> file.isFile() && file.getName().endsWith(".jpg"));
        if (files == null) {
            files = new File[0];
        }
        // Newest first. Equal modification times fall back to the name, which is the save
        // timestamp.
        Arrays.sort(files, (first, second) -> first.lastModified() != second.lastModified()
                ? Long.compare(second.lastModified(), first.lastModified())
                : second.getName().compareTo(first.getName()));
        rcvPicture.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter shares through BaseActivity, so it gets the activity as its context.
        rcvPicture.setAdapter(new PictureListAdapter(files, getActivity()));
    }

    /**
     * The folder the editor saves into (SavePhotoTask): a folder named after the app on
     * mounted external storage, otherwise the app's files directory.
     */
    private File getSaveFolder() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return new File(Environment.getExternalStorageDirectory().getAbsolutePath(), getString(R.string.app_name));
        }
        return getActivity().getFilesDir();
    }

    @OnClick(R.id.im_back)
    void click(View view) {
        // Same as the system back key, which pops this screen.
        getActivity().onBackPressed();
    }
}
