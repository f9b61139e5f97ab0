/*
 * ButterKnife binding that fills OptionTabsBase's RecyclerView, more button and close layout from
 * the inflated tabs layout. It attaches no listeners. unbind nulls those three fields and may run
 * only once; a second call throws IllegalStateException.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class OptionTabsBase_ViewBinding implements Unbinder {
    private OptionTabsBase target;

    public OptionTabsBase_ViewBinding(OptionTabsBase target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView; the quoted text only
        // names the field in the error message.
        target.rcvOptionsEffect = Utils.findRequiredViewAsType(source, R.id.rcv_options_effect, "field 'rcvOptionsEffect'", RecyclerView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.layoutClose = Utils.findRequiredViewAsType(source, R.id.layout_close, "field 'layoutClose'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is used because this.target is nulled before the fields are cleared.
        OptionTabsBase target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvOptionsEffect = null;
        target.ivMore = null;
        target.layoutClose = null;
    }
}
