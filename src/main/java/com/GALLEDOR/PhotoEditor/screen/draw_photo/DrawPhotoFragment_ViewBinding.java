/*
 * ButterKnife binding for DrawPhotoFragment. It fills seven of the fragment's view fields and
 * sends taps on four of them to onViewClicked. The constructor throws if any id is missing or a
 * view has the wrong type. unbind nulls every field and detaches the four listeners, so fragment
 * code must not touch these fields after unbind. unbind may run only once.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.GALLEDOR.PhotoEditor.widget.TextViewBold;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerView;
import com.github.chrisbanes.photoview.PhotoView;
import com.poorteam.texttophoto.R;

public class DrawPhotoFragment_ViewBinding implements Unbinder {
    private DrawPhotoFragment target;

    private View viewHome;

    private View viewAdd;

    private View viewDone;

    private View viewBackground;

    public DrawPhotoFragment_ViewBinding(final DrawPhotoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks that it is a StickerView; the
        // quoted text only names the field in the error message.
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        // Each clickable view is found once as a plain View; it serves both the typed field,
        // through castView, and the listener.
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
        target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextViewBold.class);
        // Kept so unbind can remove the listener, which captures the fragment.
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
        target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextViewBold.class);
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_background, "field 'ivBackground' and method 'onViewClicked'");
        // The background PhotoView also forwards taps to onViewClicked, using the same id switch
        // as the other three views.
        target.ivBackground = Utils.castView(view, R.id.iv_background, "field 'ivBackground'", PhotoView.class);
        viewBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views only fill fields and get no listener.
        target.loOptionTabs = Utils.findRequiredViewAsType(source, R.id.lo_option_tabs, "field 'loOptionTabs'", LinearLayout.class);
        target.loImage = Utils.findRequiredView(source, R.id.lo_image, "field 'loImage'");
    }

    @Override
    public void unbind() {
        // A local copy is used because this.target is nulled before the fragment's fields are
        // cleared.
        DrawPhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view references lets its view hierarchy be collected while the
        // fragment instance lives on.
        target.stickerView = null;
        target.tvHome = null;
        target.ivAdd = null;
        target.tvDone = null;
        target.ivBackground = null;
        target.loOptionTabs = null;
        target.loImage = null;

        // Each listener is detached before its reference is dropped; otherwise the view would
        // still hold the fragment through the listener.
        this.viewHome.setOnClickListener((View.OnClickListener) null);
        this.viewHome = null;
        this.viewAdd.setOnClickListener((View.OnClickListener) null);
        this.viewAdd = null;
        this.viewDone.setOnClickListener((View.OnClickListener) null);
        this.viewDone = null;
        this.viewBackground.setOnClickListener((View.OnClickListener) null);
        this.viewBackground = null;
    }
}
