/*
 * Builds an editing screen: a background in a PhotoView, a StickerView layer of text and drawable
 * stickers above it, and a column of option tabs below it. initViews adds every tab to
 * loOptionTabs but leaves only mainTab visible. onItemClick routes each item click by its tab id
 * either to a sticker edit or to switchTab, which keeps currentTabId and currentTabView in step.
 * onMoreClick and the back key walk back up that tab tree. backgroundBitmap is shared with
 * effectTab and the filters. Image picking and cropping run through startActivityForResult and
 * onActivityResult, saving runs through DialogSave into SavePhotoTask, and StickerEventHandler
 * writes scale and center, which the center icon reads.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.GALLEDOR.PhotoEditor.adapter.ColorDefaultItem;
import com.GALLEDOR.PhotoEditor.adapter.ColorTemplateItem;
import com.GALLEDOR.PhotoEditor.adapter.EffectItem;
import com.GALLEDOR.PhotoEditor.adapter.FontTextItem;
import com.GALLEDOR.PhotoEditor.adapter.SubStickerItem;
import com.GALLEDOR.PhotoEditor.adapter.TitledAdapterItem;
import com.GALLEDOR.PhotoEditor.base.BaseActivity;
import com.GALLEDOR.PhotoEditor.base.BaseFragment;
import com.GALLEDOR.PhotoEditor.bus.BusListener;
import com.GALLEDOR.PhotoEditor.c.Callback;
import com.GALLEDOR.PhotoEditor.dialog.DialogSave;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.BackgroundLibraryOptions;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.ColorOptionTabs;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.EffectOptionTabs;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.FontOptionTabs;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.GridArrayOptions;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.OptionTabsBase;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.StickerOptions;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.TextOptionTabs;
import com.GALLEDOR.PhotoEditor.screen.template_screen.CreateFromTemplateFragment;
import com.GALLEDOR.PhotoEditor.screen.template_screen.TemplateCatalog;
import com.GALLEDOR.PhotoEditor.util.AssetReader;
import com.GALLEDOR.PhotoEditor.util.ScreenUtils;
import com.GALLEDOR.PhotoEditor.util.StickerColorHelper;
import com.GALLEDOR.PhotoEditor.widget.TextViewBold;
import com.GALLEDOR.PhotoEditor.widget.gpu.FilterImageProcessor;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.DrawableSticker;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerIcon;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerIconEvent;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerItem;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerView;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.TextSticker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.poorteam.texttophoto.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;

public class DrawPhotoFragment extends BaseFragment implements BusListener, OptionTabsBase.TabListener {

    @BindView(R.id.iv_background)
    PhotoView ivBackground;
    Unbinder unbinder;
    @BindView(R.id.lo_option_tabs)
    LinearLayout loOptionTabs;
    @BindView(R.id.lo_image)
    View loImage;
    @BindView(R.id.tv_done)
    TextViewBold tvDone;
    @BindView(R.id.tv_home)
    TextViewBold tvHome;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Every tab below is a child of loOptionTabs, and switchTab keeps just one of them visible at
     * a time; the int given to each constructor is the menuTabId that comes back in onItemClick
     * and onMoreClick.
     */
    private GridArrayOptions mainTab;
    private GridArrayOptions secondTab;
    private GridArrayOptions thirdTab;
    private GridArrayOptions fifthTab;
    private TextOptionTabs textTab;
    private ColorOptionTabs colorTabA;
    private ColorOptionTabs colorTabB;
    private ColorOptionTabs colorTabC;
    private FontOptionTabs fontTab;
    /**
     * subTabA, subTabE and currentTabView are package-private because StickerEventHandler reads
     * them to reopen a tab when a sticker is clicked.
     */
    StickerOptions subTabA;
    private StickerOptions subTabB;
    private StickerOptions subTabC;
    private StickerOptions subTabD;
    ColorOptionTabs subTabE;
    private BackgroundLibraryOptions backgroundTab;
    private EffectOptionTabs effectTab;
    /**
     * Only switchTab changes currentTabView and currentTabId, and it sets them together;
     * handleBackKey passes currentTabId to onMoreClick to find the way back.
     */
    View currentTabView;
    private int currentTabId;
    /**
     * Measured size of ivBackground, read after layout through post; it stays 0 until a layout
     * pass has run, and saveImage refuses to save while either value is 0.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Background description: type 1 is a drawable resource (resId), type 2 a solid color (color
     * hex), and type 3 an image path loaded through Glide.
     */
    private com.GALLEDOR.PhotoEditor.model.event.StickerItem photoData;
    /**
     * Target size passed to AssetReader.getScaledSize when saving; it is 1920 until DialogSave
     * reports the size the user picked.
     */
    private int saveSize = 1920;
    /**
     * Source bitmap for the effect filters; it is null until loadBackground, loadPhotoData or one
     * of the Glide callbacks sets it.
     */
    private Bitmap backgroundBitmap = null;
    private int loImageHeight;
    private FilterImageProcessor imageEffect;
    private DisplayMetrics displayMetrics;
    /**
     * scale and center describe the selected sticker; StickerEventHandler writes them on select,
     * focus and touch-down, and the center icon's callback reads them to rebuild that sticker's
     * matrix.
     */
    float scale = 0f;
    PointF center = new PointF();

    /**
     * Creates a DrawPhotoFragment for the given background
     *
     * @param photo background to draw on
     * @return the DrawPhotoFragment instance
     */
    public static DrawPhotoFragment newInstance(com.GALLEDOR.PhotoEditor.model.event.StickerItem photo) {
        // The bundle keeps the background too, so a fragment that the system builds again from
        // saved state loads the same one.
        Bundle args = new Bundle();
        args.putSerializable("put photo", photo);
        DrawPhotoFragment fragment = new DrawPhotoFragment();
        fragment.setArguments(args);
        // The field is set directly, so the first loadBackground skips deserializing; it falls
        // back to the bundle only when photoData is null, as after the system recreates the
        // fragment.
        fragment.photoData = photo;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class has bound the views already; binding again keeps the Unbinder that
        // onDestroyView releases.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The root view must be focusable and focused to receive key events, or handleBackKey
        // would never see the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> handleBackKey(v, keyCode, event));
        imageEffect = new FilterImageProcessor(getActivity());
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Sticker touch events go to StickerEventHandler, which writes scale, center and selection
        // state back into this fragment.
        stickerView.eventListener = new StickerEventHandler(this);
        return view;
    }

    @SuppressLint("NewApi")
    @Override
    public final void initViews() {
        super.initViews();

        stickerView.init();
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.configIcons();
        stickerView.updateIcons();
        // Simulates a tap on the add button, so the screen opens with one default text sticker and
        // the center icon installed.
        onViewClicked(ivAdd);
        // This runs before the tabs are built, so for resource and color backgrounds
        // backgroundBitmap is already set when effectTab is created. An image loaded by path
        // may arrive later and sets the bitmap itself.
        loadBackground();
        mainTab = new GridArrayOptions(getContext(), this, false, 1);
        loOptionTabs.addView(mainTab);
        // Every tab except mainTab is added as GONE; switchTab reveals them one at a time.
        secondTab = new GridArrayOptions(getContext(), this, true, 2);
        loOptionTabs.addView(secondTab);
        secondTab.setVisibility(View.GONE);
        thirdTab = new GridArrayOptions(getContext(), this, true, 3);
        loOptionTabs.addView(thirdTab);
        thirdTab.setVisibility(View.GONE);
        fifthTab = new GridArrayOptions(getContext(), this, true, 5);
        loOptionTabs.addView(fifthTab);
        fifthTab.setVisibility(View.GONE);
        colorTabA = new ColorOptionTabs(getContext(), this, 7);
        loOptionTabs.addView(colorTabA);
        colorTabA.setVisibility(View.GONE);
        colorTabB = new ColorOptionTabs(getContext(), this, 8);
        loOptionTabs.addView(colorTabB);
        colorTabB.setVisibility(View.GONE);
        colorTabC = new ColorOptionTabs(getContext(), this, 9);
        loOptionTabs.addView(colorTabC);
        colorTabC.setVisibility(View.GONE);
        subTabA = new StickerOptions(getContext(), this, 9);
        loOptionTabs.addView(subTabA);
        subTabA.setVisibility(View.GONE);
        subTabA = new StickerOptions(getContext(), this, 10);
        loOptionTabs.addView(subTabA);
        subTabA.setVisibility(View.GONE);
        subTabB = new StickerOptions(getContext(), this, 11);
        loOptionTabs.addView(subTabB);
        subTabB.setVisibility(View.GONE);
        subTabC = new StickerOptions(getContext(), this, 12);
        loOptionTabs.addView(subTabC);
        subTabC.setVisibility(View.GONE);
        subTabD = new StickerOptions(getContext(), this, 13);
        loOptionTabs.addView(subTabD);
        subTabD.setVisibility(View.GONE);
        subTabE = new ColorOptionTabs(getContext(), this, 14);
        loOptionTabs.addView(subTabE);
        subTabE.setVisibility(View.GONE);
        fontTab = new FontOptionTabs(getContext(), this);
        loOptionTabs.addView(fontTab);
        fontTab.setVisibility(View.GONE);
        effectTab = new EffectOptionTabs(getContext(), this);
        // For a type 3 background this is still null here; the Glide callback in loadBackground
        // gives the tab the bitmap later and rebuilds its adapter.
        effectTab.setBitmap(backgroundBitmap);
        loOptionTabs.addView(effectTab);
        effectTab.setVisibility(View.GONE);
        backgroundTab = new BackgroundLibraryOptions(getContext(), this);
        loOptionTabs.addView(backgroundTab);
        backgroundTab.setVisibility(View.GONE);
        textTab = new TextOptionTabs(getContext(), this);
        loOptionTabs.addView(textTab);
        textTab.setVisibility(View.GONE);
        // Start state: mainTab (id 1) is the one visible tab, which handleBackKey treats as the
        // top level.
        currentTabView = mainTab;
        currentTabId = 1;
    }

    /**
     * Load background
     */
    private void loadBackground() {
        // The bundle is the fallback source when the fragment was rebuilt and photoData was not
        // set by newInstance.
        if (photoData == null) photoData = (com.GALLEDOR.PhotoEditor.model.event.StickerItem) getArguments().getSerializable("put photo");

        // Only types 1, 2 and 3 are handled; any other type leaves the current background and
        // backgroundBitmap unchanged.
        switch (photoData.type) {
            case 1:
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), photoData.resId);
                // The display copy is scaled against the screen width, while backgroundBitmap
                // keeps the full decoded resource so that filters work on the original pixels.
                int[] sizes = AssetReader.getScaledSize(ScreenUtils.getScreenSize(getContext()).x, bitmap.getWidth(), bitmap.getHeight());
                Bitmap temp = AssetReader.scaleBitmap(bitmap, sizes[0], sizes[1]);
                ivBackground.setImageBitmap(temp);
                backgroundBitmap = bitmap;
                break;
            case 2:
                // A color background is screen width by 1.5 times that width, so a 1080 px wide
                // screen gives a 1080 by 1620 bitmap filled with the color.
                Bitmap bitmapColor = Bitmap.createBitmap(ScreenUtils.getScreenSize(getContext()).x, (int) (ScreenUtils.getScreenSize(getContext()).x * 1.5), Bitmap.Config.ARGB_4444);
                bitmapColor.eraseColor(Color.parseColor(photoData.color));
                ivBackground.setImageBitmap(bitmapColor);
                backgroundBitmap = bitmapColor;
                break;
            case 3:
                RequestBuilder<Drawable> requestCreator = Glide.with(getActivity()).load(photoData.path).apply(new RequestOptions());
                requestCreator.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target; backgroundBitmap stays as it was.
                        return false;
                    }

                    @Override
                    public final boolean onResourceReady(Drawable o, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // By the time the resource is ready, loImage has been laid out, so its
                        // height can cap the display height.
                        loImageHeight = loImage.getHeight();
                        backgroundBitmap = Bitmap.createBitmap(((BitmapDrawable) o).getBitmap());
                        int heightDisplay;
                        int heightOfBitmap = backgroundBitmap.getHeight();
                        // The display height is the smaller of the bitmap height and the image
                        // area, so a 3000 px tall image in a 1500 px area is scaled against 1500,
                        // and a 900 px image keeps 900.
                        heightDisplay = heightOfBitmap > loImageHeight ? loImageHeight : heightOfBitmap;
                        int[] sizes = AssetReader.getScaledSize(heightDisplay, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
                        if (backgroundBitmap != null) {
                            Bitmap bitmap1 = AssetReader.scaleBitmap(backgroundBitmap, sizes[0], sizes[1]);
                            ivBackground.setImageBitmap(bitmap1);
                        }
                        // This can run before initViews creates effectTab. In that case the tab
                        // picks up backgroundBitmap when it is built.
                        if (effectTab != null) {
                            effectTab.setBitmap(backgroundBitmap);
                            effectTab.setupAdapter();
                        }
                        ivBackground.post(() -> updateSize());
                        // Returning true tells Glide the resource was handled, so it does not put
                        // the unscaled drawable into ivBackground over the scaled bitmap set
                        // above.
                        return true;
                    }

                    private void updateSize() {
                        viewWidth = ivBackground.getWidth();
                        viewHeight = ivBackground.getHeight();
                    }
                });
                requestCreator.into(ivBackground);
                break;
        }

        // Posting defers the measurement until after the next layout pass; for type 3 the image
        // may arrive later, so the Glide callback measures again.
        ivBackground.post(() -> updateViewSize());
    }

    /**
     * Update size of view
     */
    private void updateViewSize() {
        viewWidth = ivBackground.getWidth();
        viewHeight = ivBackground.getHeight();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so the views are not held after the view is
        // destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_add, R.id.iv_background, R.id.tv_done, R.id.tv_home})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_add: {
                // Adds a new text sticker with the default hint text; resizeText fits the sticker
                // to that text before it is added.
                String content = getString(R.string.double_click_edit);
                TextSticker sticker = new TextSticker(getActivity());
                sticker.text = content;
                sticker.resizeText();
                StickerIcon rotateIcon = new StickerIcon(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_center), 2);
                // The center icon resets the handled sticker to the scale saved at selection, with
                // no rotation, and moves it so its center lands on the saved center; for a 200 by
                // 100 sticker and center (500, 400) the translation is (400, 350).
                rotateIcon.iconEvent = new StickerIconEvent(new Callback() {
                    @Override
                    public final void execute() {
                        StickerView targetView = stickerView;
                        StickerItem handlingSticker = stickerView.getCurrentSticker();
                        float savedScale = scale;
                        PointF savedCenter = center;
                        // touched is set by StickerEventHandler on select and focus, so the reset
                        // only applies to a sticker that has been touched.
                        if (handlingSticker != null && handlingSticker.touched) {
                            Matrix matrix = handlingSticker.matrix;
                            matrix.reset();
                            matrix.postScale(savedScale, savedScale, handlingSticker.getCenterPoint().x, handlingSticker.getCenterPoint().y);
                            matrix.postRotate(0, handlingSticker.getCenterPoint().x, handlingSticker.getCenterPoint().y);
                            matrix.postTranslate(savedCenter.x - handlingSticker.getWidth() / 2f,
                                    savedCenter.y - handlingSticker.getHeight() / 2f);
                            targetView.handlingSticker.setMatrix(matrix);
                            targetView.invalidate();
                        }
                    }
                });
                // The icon list is replaced by this single icon, then configured and refreshed
                // before the sticker is added so the new sticker gets it.
                stickerView.setIcons(Arrays.asList(rotateIcon));
                stickerView.configIcons();
                stickerView.updateIcons();
                stickerView.addSticker(sticker);
                break;
            }
            case R.id.tv_done: {
                // Puts each text sticker's own background back and clears the selection before the
                // save dialog appears.
                for (StickerItem sticker : stickerView.getListStick()) {
                    if (sticker instanceof TextSticker) {
                        sticker.setBackground(ContextCompat.getDrawable(getActivity(), sticker.backgroundResId));
                    }
                }
                stickerView.setHandlingSticker(null);
                stickerView.invalidate();
                // show dialog scale
                DialogSave dialog = DialogSave.create(getActivity(), new DialogSave.OnSaveListener() {
                    @Override
                    public void onSave(int size) {
                        // The chosen size is stored before saveImage because saveImage reads
                        // saveSize.
                        saveSize = size;
                        saveImage();
                    }
                });
                dialog.show();
                break;
            }
            case R.id.iv_background: {
                // A tap on the background deselects every sticker, puts each text sticker's own
                // background back and returns to mainTab.
                for (StickerItem sticker : stickerView.getListStick()) {
                    if (sticker instanceof TextSticker) {
                        sticker.setBackground(ContextCompat.getDrawable(getActivity(), sticker.backgroundResId));
                    }
                }
                stickerView.setHandlingSticker(null);
                stickerView.invalidate();
                switchTab(currentTabView, mainTab, 1);
                break;
            }
            case R.id.tv_home: {
                ((BaseActivity) getActivity()).popAllFragments();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK are ignored; the three request codes come from UCrop, from
        // StickerEventHandler's text editor (123) and from pickImage (1111).
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri cropUri = UCrop.getOutput(intent);
                // photoData is switched to a path background pointing at the crop output, so a
                // later loadBackground, for example from the effect item without an asset, reloads
                // the cropped image.
                photoData.path = cropUri.toString();
                photoData.type = 3;
                RequestBuilder<Drawable> requestCreator = Glide.with(getActivity()).load(photoData.path);
                requestCreator.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public final boolean onResourceReady(Drawable o, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        int widthDisplay;
                        int heightDisplay;
                        Bitmap temp = Bitmap.createBitmap(((BitmapDrawable) o).getBitmap());
                        widthDisplay = ScreenUtils.getScreenSize(getContext()).x;
                        // The height keeps the aspect ratio at screen width: a 1024 by 768 crop on
                        // a 1080 px screen gives 1080 by 810, which is also the size
                        // backgroundBitmap keeps here.
                        heightDisplay = (temp.getHeight() * widthDisplay) / temp.getWidth();
                        backgroundBitmap = Bitmap.createScaledBitmap(temp, widthDisplay, heightDisplay, false);
                        if (effectTab != null) {
                            effectTab.setBitmap(backgroundBitmap);
                            effectTab.setupAdapter();
                        }
                        ivBackground.setImageBitmap(backgroundBitmap);
                        // Returning true keeps Glide from replacing the scaled bitmap just set
                        // with its own drawable.
                        return true;
                    }
                });
                requestCreator.into(ivBackground);
            }
            if (requestCode == 123) {
                // The edited text comes back under the same key StickerEventHandler used to send
                // it; the cast holds because only a click on a text sticker starts request 123.
                String value = intent.getStringExtra("value quote");
                if (value != null) {
                    ((TextSticker) stickerView.getCurrentSticker()).text = value;
                    ((TextSticker) stickerView.getCurrentSticker()).resizeText();
                    stickerView.invalidate();
                }
            }
            //region get image link, Crop and load
            if (requestCode == 1111) {
                Uri selectedImage = intent.getData();
                if (selectedImage != null) {
                    File cacheDir = Objects.requireNonNull(getActivity()).getCacheDir();
                    String appName = getString(R.string.app_name);
                    long currentTime = System.currentTimeMillis();
                    // The crop goes to a file in the cache directory named with the app name and
                    // the current time in milliseconds, so each crop has its own file; the result
                    // is capped at 1024 by 1024 and comes back to this fragment as
                    // UCrop.REQUEST_CROP.
                    UCrop.of(selectedImage, Uri.fromFile(new File(cacheDir, appName + "CropImageName_" + currentTime + ".png"))).withMaxResultSize(1024, 1024)
                            .start(getActivity(), this);
                } else {
                    Toast.makeText(getContext(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            }
            //endregion
        }
    }

    /**
     * Hides the current tab and shows the next one
     *
     * @param view        tab shown now
     * @param next        tab to show
     * @param nextTabMenu id of the next tab
     */
    public final void switchTab(View view, View next, int nextTabMenu) {
        // Switching to the tab already shown is a no-op; otherwise the view would be hidden and
        // shown again.
        if (view == next) {
            return;
        }
        // The id and view are updated at once, before any animation runs, so a back press right
        // away already goes back from the new tab.
        currentTabId = nextTabMenu;
        currentTabView = next;
        hideWithAnimation(view, () -> showWithAnimation(next));
    }

    /**
     * Hide with animation
     *
     * @param view     View
     * @param callback Callable<Void>
     */
    private static void hideWithAnimation(View view, Callable<Void> callback) {
        com.github.a.a.a_2 animator = com.github.a.a.c
                .a(view)
                .a("translationY", 0, view.getHeight())
                .a(new AccelerateInterpolator())
                .a();
        // runAndHide is wired in as the listener here, and it is the only place the next tab is
        // shown and the old one is set to GONE.
        com.github.a.a.b.a_2 listener = () -> runAndHide(callback, view);
        animator.a.e = listener;
        animator.b();
    }

    /**
     * If the call does not terminate abnormally, view, visible = GONE
     *
     * @param callback Callable
     * @param view     View
     */
    private static void runAndHide(Callable callback, View view) {
        try {
            // The callback shows the next tab first; if it throws, the exception is only printed
            // and the old view stays visible.
            callback.call();
            view.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show with animation
     *
     * @param view View
     */
    private Void showWithAnimation(View view) throws Exception {
        // The view must be VISIBLE before the animation starts, or nothing would be drawn; null is
        // returned to fit Callable<Void>.
        view.setVisibility(View.VISIBLE);
        com.github.a.a.c
                .a(view)
                .a("translationY", view.getHeight(), 0)
                .a(new AccelerateInterpolator())
                .a()
                .b();
        return null;
    }

    /**
     * Handles a click on an item of an option tab
     *
     * @param position  int
     * @param item      TitledAdapterItem
     * @param menuTabId id of the tab the item belongs to
     */
    @Override
    public final void onItemClick(final int position, final TitledAdapterItem item, final int menuTabId) {
        // Only color items carry a hex; for every other item colorHex stays null.
        String colorHex = null;

        if (item instanceof ColorTemplateItem) {
            colorHex = ((ColorTemplateItem) item).colorHex;
        }

        if (item instanceof ColorDefaultItem) {
            colorHex = ((ColorDefaultItem) item).colorHex;
        }

        // The selected sticker is read once; it can be null, and every instanceof check below is
        // then false.
        StickerItem selectedSticker = stickerView.getCurrentSticker();
        switch (menuTabId) {
            // Main menu: positions 0 to 3 open the background tab (18), the text tab (2), the
            // sticker group tab (3) and the effect tab (4).
            case 1:
                switch (position) {
                    case 0:
                        switchTab(mainTab, backgroundTab, 18);
                        break;
                    case 1:
                        switchTab(mainTab, textTab, 2);
                        break;
                    case 2:
                        switchTab(mainTab, thirdTab, 3);
                        break;
                    case 3:
                        switchTab(mainTab, effectTab, 4);
                        break;
                }
                break;
            case 18:
                switch (position) {
                    case 0:
                        CreateFromTemplateFragment templateFragment = CreateFromTemplateFragment.newInstance();
                        templateFragment.resultMode = true;
                        // The template screen runs in result mode and hands the chosen background
                        // back through loadPhotoData instead of opening its own editor.
                        templateFragment.callback = photo -> loadPhotoData(photo);
                        ((BaseActivity) getActivity()).showFragment(templateFragment);
                        break;
                    case 1:
                        try {
                            // pickImage is handed to runWithPermissions together with the storage
                            // and camera permissions; any exception is only printed.
                            runWithPermissions(this::pickImage, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            //region second_tabs
            case 2:
                switch (position) {
                    case 0:
                        switchTab(secondTab, fontTab, 17);
                        break;
                    case 1:
                        // Before the text, stroke and background color tabs open, each is
                        // preselected with the matching color of the selected text sticker, if
                        // there is one.
                        if (selectedSticker instanceof TextSticker) {
                            colorTabA.selectColor(((TextSticker) selectedSticker).textColor);
                        }
                        switchTab(secondTab, colorTabA, 7);
                        break;
                    case 2:
                        switchTab(secondTab, fifthTab, 5);
                        break;
                    case 3:
                        if (stickerView.getCurrentSticker() instanceof TextSticker && selectedSticker instanceof
                                TextSticker) {
                            colorTabB.selectColor(((TextSticker) selectedSticker).strokeColor);
                        }
                        switchTab(secondTab, colorTabB, 8);
                        break;
                    case 4:
                        if (stickerView.getCurrentSticker() instanceof TextSticker && selectedSticker instanceof TextSticker) {
                            colorTabC.selectColor(((TextSticker) selectedSticker).textBackgroundColor);
                        }
                        switchTab(secondTab, colorTabC, 9);
                        break;
                }
                break;
            case 3:
                switch (position) {
                    case 0:
                        switchTab(thirdTab, subTabA, 10);
                        break;
                    case 1:
                        switchTab(thirdTab, subTabB, 11);
                        break;
                    case 2:
                        switchTab(thirdTab, subTabC, 12);
                        break;
                    case 3:
                        switchTab(thirdTab, subTabD, 13);
                        break;
                }
                break;
            case 5:
                switch (position) {
                    case 0:
                        if (selectedSticker instanceof TextSticker) {
                            // Alignment is set only on API 28 and above; below that resizeText
                            // runs with the sticker's existing alignment.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                ((TextSticker) selectedSticker).alignment = Layout.Alignment.ALIGN_LEFT;
                            }
                            ((TextSticker) selectedSticker).resizeText();
                            stickerView.invalidate();
                        }
                        break;
                    case 1:
                        if (selectedSticker instanceof TextSticker) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                ((TextSticker) selectedSticker).alignment = Layout.Alignment.ALIGN_CENTER;
                            }
                            ((TextSticker) selectedSticker).resizeText();
                            stickerView.invalidate();
                        }
                        break;
                    case 2:
                        if (selectedSticker instanceof TextSticker) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                ((TextSticker) selectedSticker).alignment = Layout.Alignment.ALIGN_RIGHT;
                            }
                            ((TextSticker) selectedSticker).resizeText();
                            stickerView.invalidate();
                        }
                        break;
                }
                break;
            //endregion
            //region color_tabs
            case 7:
                // colorHex is null for any item that is not a color item; StickerColorHelper
                // receives the tab id (7, 8 or 9) along with the hex.
                StickerColorHelper.applyColor(stickerView, 7, colorHex);
                break;
            case 8:
                StickerColorHelper.applyColor(stickerView, 8, colorHex);
                break;
            case 9:
                StickerColorHelper.applyColor(stickerView, 9, colorHex);
                break;
            //endregion
            //region shape_tabs
            case 10:
                if (item instanceof SubStickerItem) {
                    Drawable drawable = getResources().getDrawable(((SubStickerItem) item).sticker.resId);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    // tabType records the source tab so that a later click on the sticker reopens
                    // it (see StickerEventHandler).
                    sticker.tabType = 10;
                    stickerView.addSticker(sticker);
                }
                break;
            case 11:
                if (item instanceof SubStickerItem) {
                    Drawable drawable = getResources().getDrawable(((SubStickerItem) item).sticker.resId);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    sticker.tabType = 11;
                    stickerView.addSticker(sticker);
                }
                // After adding from sets 11 to 13, the shared color tab subTabE opens reset to
                // black, with type 14, 15 or 16 so that onMoreClick returns to the right set; set
                // 10 adds its sticker with no color step.
                subTabE.selectColor(Color.parseColor("#000000"));
                subTabE.setTabsType(14);
                switchTab(subTabB, subTabE, 14);
                break;
            case 12:
                if (item instanceof SubStickerItem) {
                    Drawable drawable = getResources().getDrawable(((SubStickerItem) item).sticker.resId);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    sticker.tabType = 12;
                    stickerView.addSticker(sticker);
                }
                subTabE.setTabsType(15);
                subTabE.selectColor(Color.parseColor("#000000"));
                switchTab(subTabC, subTabE, 15);
                break;
            case 13:
                if (item instanceof SubStickerItem) {
                    Drawable drawable = getResources().getDrawable(((SubStickerItem) item).sticker.resId);
                    DrawableSticker sticker = new DrawableSticker(drawable);
                    sticker.tabType = 13;
                    stickerView.addSticker(sticker);
                }
                subTabE.setTabsType(16);
                subTabE.selectColor(Color.parseColor("#000000"));
                switchTab(subTabD, subTabE, 16);
                break;
            case 14:
            case 15:
            case 16:
                // Only ColorTemplateItem colors apply here; the color is stored on the sticker so
                // that StickerEventHandler can preselect it when the sticker is clicked again.
                StickerItem sticker = stickerView.getCurrentSticker();
                if (sticker instanceof DrawableSticker && item instanceof ColorTemplateItem) {
                    int color = Color.parseColor(((ColorTemplateItem) item).colorHex);
                    ((DrawableSticker) sticker).color = color;
                    ((DrawableSticker) sticker).drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    stickerView.updateSticker(sticker);
                }
                break;
            //endregion
            case 17:
                if (selectedSticker instanceof TextSticker && item instanceof FontTextItem) {
                    TextSticker text = (TextSticker) selectedSticker;
                    // The font file is loaded from assets under the item's label, and fontStyle
                    // goes back to NORMAL before both paints get the new typeface.
                    Typeface font = Typeface.createFromAsset(getResources().getAssets(), ((FontTextItem) item).fontStyle.label);
                    text.fontStyle = Typeface.NORMAL;
                    text.strokePaint.setTypeface(font);
                    text.textPaint.setTypeface(font);
                    text.resizeText();
                    stickerView.invalidate();
                }
                break;
            case 4:
                if (item instanceof EffectItem) {
                    // A new processor is made for each filter click, and the filter is applied to
                    // backgroundBitmap rather than to the image on screen, so filters replace each
                    // other instead of stacking.
                    imageEffect = new FilterImageProcessor(getContext());
                    // The sticker layer is sized to the background view as it is now, so stickers
                    // line up with the filtered image.
                    updateViewSize();
                    stickerView.setLayoutParams(new LinearLayout.LayoutParams(viewWidth, viewHeight));
                    if (((EffectItem) item).assetPath != null) {
                        try {
                            imageEffect.applyFilter(backgroundBitmap, getResources().getAssets().open(((EffectItem) item).assetPath));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ivBackground.setImageBitmap(imageEffect.gpuImage.getBitmapWithFilterApplied());

                    } else {
                        // An effect item with no asset path means no filter: the background is
                        // rebuilt from photoData.
                        loadBackground();
                    }
                }
                break;
            case 19:
                StickerItem currentSticker = stickerView.getCurrentSticker();
                if (currentSticker instanceof TextSticker) {
                    // position indexes TemplateCatalog.textBackgrounds, and backgroundResId is
                    // stored so the deselect loops can restore this background later.
                    currentSticker.setBackground(getResources().getDrawable(TemplateCatalog.textBackgrounds[position]));
                    currentSticker.backgroundResId = TemplateCatalog.textBackgrounds[position];
                }
                stickerView.invalidate();
                break;
        }
    }

    /**
     * loadPhotoData
     *
     * @param photo value of photo
     */
    private void loadPhotoData(com.GALLEDOR.PhotoEditor.model.event.StickerItem photo) {
        photoData = photo;
        // The bundle is updated too, so a recreated fragment loads the new background instead of
        // the one it started with.
        getArguments().putSerializable("put photo", photo);
        switch (photoData.type) {
            case 1:
                // Types 1 and 2 build the background as loadBackground does, but effectTab is not
                // given the new bitmap here.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), photoData.resId);
                int[] sizes = AssetReader.getScaledSize(ScreenUtils.getScreenSize(getContext()).x, bitmap.getWidth(), bitmap.getHeight());
                Bitmap temp = AssetReader.scaleBitmap(bitmap, sizes[0], sizes[1]);
                ivBackground.setImageBitmap(temp);
                backgroundBitmap = bitmap;
                break;
            case 2:
                Bitmap bitmapColor = Bitmap.createBitmap(ScreenUtils.getScreenSize(getContext()).x, (int) (ScreenUtils.getScreenSize(getContext()).x * 1.5), Bitmap.Config.ARGB_4444);
                bitmapColor.eraseColor(Color.parseColor(photoData.color));
                ivBackground.setImageBitmap(bitmapColor);
                backgroundBitmap = bitmapColor;
                break;
            case 3:
                //region getUri from file and crop it
                Uri sourceUri = Uri.fromFile(new File(photoData.path));
                if (sourceUri != null) {
                    File cacheDir = Objects.requireNonNull(getActivity()).getCacheDir();
                    String appName = getString(R.string.app_name);
                    long currentTime = System.currentTimeMillis();
                    UCrop.of(sourceUri, Uri.fromFile(new File(cacheDir, appName + "CropImageName_" + currentTime + ".png"))).withMaxResultSize(1024, 1024)
                            .start(getActivity(), this);
                } else {
                    Toast.makeText(getContext(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
                //endregion
                break;
        }
    }

    /**
     * Opens the system picker for a JPEG or PNG image
     *
     * @return null
     */
    private Void pickImage() throws Exception {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and above the chooser is narrowed to JPEG and PNG; below that, any image
            // type can be picked.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        }
        // Request code 1111 sends the picked image to the crop step in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1111);
        return null;
    }

    @Override
    public final void onMoreClick(int tabId) {
        // Maps each tab id to its parent: 14 to 16 go back to sticker sets 11 to 13, sets 10 to 13
        // go to the group tab 3, and 3, 4, 2 and 18 go to mainTab. Ids 5, 7, 8 and 9 go to
        // secondTab, 17 goes to textTab, and 1 has no parent.
        switch (tabId) {
            case 14:
                switchTab(subTabE, subTabB, 11);
                break;
            case 15:
                switchTab(subTabE, subTabC, 12);
                break;
            case 16:
                switchTab(subTabE, subTabD, 13);
                break;
            case 10:
                switchTab(subTabA, thirdTab, 3);
                break;
            case 11:
                switchTab(subTabB, thirdTab, 3);
                break;
            case 12:
                switchTab(subTabC, thirdTab, 3);
                break;
            case 13:
                switchTab(subTabD, thirdTab, 3);
                break;
            case 3:
                switchTab(thirdTab, mainTab, 1);
                break;
            case 4:
                switchTab(effectTab, mainTab, 1);
                break;
            case 5:
                switchTab(fifthTab, secondTab, 2);
                break;
            case 17:
                switchTab(fontTab, textTab, 2);
                break;
            case 7:
                switchTab(colorTabA, secondTab, 2);
                break;
            case 8:
                switchTab(colorTabB, secondTab, 2);
                break;
            case 9:
                switchTab(colorTabC, secondTab, 2);
                break;
            case 2:
                switchTab(textTab, mainTab, 1);
                break;
            case 1:
                break;
            case 18:
                switchTab(backgroundTab, mainTab, 1);
                break;
        }
    }

    /**
     * handleBackKey
     *
     * @param keyCode Int
     * @param event   KeyEvent
     * @return Boolean
     */
    private boolean handleBackKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one back press acts once and not again on key-up.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // At the top-level tab the press goes to the activity; on any other tab it moves
                // one level up, and the event is consumed in both cases.
                if (currentTabId == 1) {
                    getActivity().onBackPressed();
                } else {
                    onMoreClick(currentTabId);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Saves the drawing scaled to the chosen size and opens the preview
     */
    private void saveImage() {
        viewWidth = ivBackground.getWidth();
        viewHeight = ivBackground.getHeight();
        // Saving needs a laid-out background; the output size is derived from saveSize and the
        // view's aspect, and the task runs on the thread pool executor instead of the serial
        // default.
        if (viewWidth > 0 && viewHeight > 0) {
            int[] sizes = AssetReader.getScaledSize(saveSize, viewWidth, viewHeight);
            new SavePhotoTask(this, sizes).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return;
        }
        Toast.makeText(getActivity(), getString(R.string.save_null_image), Toast.LENGTH_LONG).show();
    }

    /**
     * Return the value of layout id
     *
     * @return the layout id
     */
    @Override
    public final int getLayoutId() {
        // The layout inflated by the base class; the ButterKnife ids above must exist in it.
        return R.layout.frm_draw_photo;
    }

    /**
     * Events from the bus are not handled here
     */
    @Override
    public final void onEvent(Object o) {}

}
