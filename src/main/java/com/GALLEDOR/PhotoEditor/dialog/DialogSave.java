/*
 * Shows a save-quality picker dialog. Tapping one of the five option views turns it pink, resets
 * the other four to white and stores a matching height; OK then hands the stored height to the
 * listener. Instances come only from create, which sets the context and listener after the
 * constructor has inflated dialog_save and bound its views. If no option is tapped, OK reports the
 * automatic height of 1080.
 */
package com.GALLEDOR.PhotoEditor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.poorteam.texttophoto.R;

public class DialogSave extends Dialog {

    @BindView(R.id.tv_auto)
    TextView tvAuto;
    @BindView(R.id.tv_sd)
    TextView tvSD;
    @BindView(R.id.tv_hd)
    TextView tvHD;
    @BindView(R.id.tv_hq)
    TextView tvHQ;
    @BindView(R.id.tv_full_hd)
    TextView tvFullHD;
    /**
     * Assigned in create rather than in the constructor; selectSave reads it for colours, which
     * works because taps can only arrive once the dialog is shown after create returns.
     */
    private Context context;
    private OnSaveListener listener;
    // Heights handed to the listener for each quality option
    private int autoHeight = 1080;
    private int sdHeight = 480;
    private int hqHeight = 720;
    private int fullHdHeight = 1920;
    /**
     * Field initialisers run in textual order, so autoHeight is already set and this starts at
     * 1080.
     */
    private int selectedHeight = autoHeight;

    private DialogSave(Context context) {
        super(context);
        // The layout must be set before ButterKnife.bind so the annotated ids can be found; a
        // missing id makes the binding throw.
        setContentView(R.layout.dialog_save);
        ButterKnife.bind(this);

    }

    public static DialogSave create(Context context, OnSaveListener listener) {
        DialogSave dialogSave = new DialogSave(context);
        dialogSave.context = context;
        dialogSave.listener = listener;
        return dialogSave;
    }

    @OnClick({R.id.tv_auto, R.id.tv_sd, R.id.tv_hd, R.id.tv_hq, R.id.tv_full_hd})
    void selectSave(View view) {
        // Only the five annotated ids reach here, and each case repaints all five views so exactly
        // one is pink; for example, tapping tv_hq turns tvHQ pink, the rest white, and sets
        // selectedHeight to 720.
        switch (view.getId()){
            case R.id.tv_auto:
                tvAuto.setBackgroundColor(context.getResources().getColor(R.color.colorPink));
                tvSD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHQ.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvFullHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));

                selectedHeight = autoHeight;
                break;
            case R.id.tv_sd:
                tvAuto.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvSD.setBackgroundColor(context.getResources().getColor(R.color.colorPink));
                tvHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHQ.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvFullHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));

                selectedHeight = sdHeight;
                break;
            case R.id.tv_hd:
                tvAuto.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvSD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHD.setBackgroundColor(context.getResources().getColor(R.color.colorPink));
                tvHQ.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvFullHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));

                selectedHeight = autoHeight;
                break;
            case R.id.tv_hq:
                tvAuto.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvSD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHQ.setBackgroundColor(context.getResources().getColor(R.color.colorPink));
                tvFullHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));

                selectedHeight = hqHeight;
                break;
            case R.id.tv_full_hd:
                tvAuto.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvSD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHD.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvHQ.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
                tvFullHD.setBackgroundColor(context.getResources().getColor(R.color.colorPink));

                selectedHeight = fullHdHeight;
                break;
        }
    }
    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    void onclick(View view) {
        // The dialog closes on either button before the listener runs; an id matching neither case
        // does nothing further.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_ok:
                // Throws if create was given a null listener.
                listener.onSave(selectedHeight);
                break;
            case R.id.btn_cancel:
                break;
        }
    }

    /**
     * Receives the chosen height, one of 480, 720, 1080 or 1920.
     */
    public interface OnSaveListener {
        void onSave(int resolution);
    }
}
