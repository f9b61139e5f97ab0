/*
 * Supplies the fixed catalogues the photo editor's option dialog draws from: parallel icon and
 * title arrays for its tab strips, lists of drawable-backed Slot entries for stickers, overlays,
 * typographies and borders, font entries, filter file paths grouped by a letter key, and a list of
 * sized text sub-tabs. The static arrays resolve their titles through the application context
 * once, when the class is first initialised, whereas each get method builds a brand-new list with
 * new element objects on every call. Overlays, typographies and borders each come as a preview
 * list and a full list of equal length whose entries line up by index. The font list depends on
 * the default locale's language at the moment getFonts is called, so two calls can differ if that
 * locale changes in between.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options;

import com.GALLEDOR.PhotoEditor.TextphotoAppication;
import com.GALLEDOR.PhotoEditor.model.SizedTextStyle;
import com.GALLEDOR.PhotoEditor.model.Slot;
import com.GALLEDOR.PhotoEditor.model.TextStyle;
import com.poorteam.texttophoto.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Declared final and made up only of static members, so it is used through the class name and
 * carries no instance state; the only shared state is the public static arrays, which are not
 * final, so any code can replace or overwrite their elements and every later reader sees the
 * change.
 */
public final class DialogOptionData {

    /**
     * Parallel to mainTabTitles: both hold four entries, and the icon at index i belongs with the
     * title at index i, so reordering, adding or removing an entry in one array without the same
     * edit in the other pairs icons with the wrong titles.
     */
    public static int[] mainTabIcons = {
            R.drawable.ic_bg_text_on,
            R.drawable.ic_text_gray,
            R.drawable.ic_ornament,
            R.drawable.ic_overlay
    };

    /**
     * These strings are fetched while the class initialises, so
     * TextphotoAppication.getAppContext() must already return a usable context the first time any
     * member here is touched; if it returned null, getResources() would throw, the static
     * initialiser would fail with ExceptionInInitializerError, and the class would stay unusable
     * for the rest of the process. Because the lookup runs only once, a later change of language
     * does not refresh these titles, unlike getTabs, which looks its strings up on each call.
     */
    public static String[] mainTabTitles = {
            (TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_background)),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_text),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_decorate),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_effect)
    };

    /**
     * Five icons paired by index with the five titles in textTabTitles; getTabs builds its own
     * entries with its own icon references, so editing this array does not change what getTabs
     * returns.
     */
    public static int[] textTabIcons = {
            R.drawable.ic_fonts_text,
            R.drawable.ic_color,
            R.drawable.ic_align_left,
            R.drawable.ic_shadow_svg,
            R.drawable.ic_neon_svg
    };

    /**
     * Same five string resources, in the same order, as the first five entries built by getTabs;
     * keep both in step if a text tab is added or moved, since neither reads from the other.
     */
    public static String[] textTabTitles = {
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_font),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_text_color),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_text_alignment),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_shadow),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_neon)
    };

    /**
     * Four decorate-tab icons, matched by index with decorateTabTitles: sticker, line, typography,
     * border.
     */
    public static int[] decorateTabIcons = {
            R.drawable.ic_sticker,
            R.drawable.ic_line,
            R.drawable.ic_typography,
            R.drawable.ic_boder
    };

    /**
     * Resolved once at class initialisation like the other title arrays; the order here must
     * mirror decorateTabIcons entry for entry.
     */
    public static String[] decorateTabTitles = {
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_sticker),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_line_decorate),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_typography),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_border)
    };

    /**
     * Three icons for left, center and right alignment at indices 0, 1 and 2, matched with
     * alignmentTitles.
     */
    public static int[] alignmentIcons = {
            R.drawable.ic_align_left,
            R.drawable.ic_align_center,
            R.drawable.ic_align_right
    };
    /**
     * Index order 0 left, 1 center, 2 right must match alignmentIcons; a reorder here alone swaps
     * the labels shown beside the icons.
     */
    public static String[] alignmentTitles = {
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_alignment_left),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_alignment_center),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_alignment_right)
    };

    /**
     * Builds 86 Slot entries in a fixed order: 4 ic_f drawables, 12 ic_c, 12 ic_a, then stick_1
     * through stick_58. A new list and new Slot objects are made on every call, so a caller may
     * sort or trim its copy without affecting anyone else. Because position is the only thing that
     * distinguishes entries in the list, inserting a drawable in the middle shifts the index of
     * every entry after it.
     */
    public static ArrayList<Slot> getStickers() {
        // Built with the default capacity and grown as entries are added; the list is returned as
        // a plain mutable ArrayList.
        ArrayList<Slot> stickers = new ArrayList<Slot>();
        stickers.add(new Slot(R.drawable.ic_f1));
        stickers.add(new Slot(R.drawable.ic_f2));
        stickers.add(new Slot(R.drawable.ic_f3));
        stickers.add(new Slot(R.drawable.ic_f4));
        // The ic_c group starts at index 4, right after the four ic_f entries.
        stickers.add(new Slot(R.drawable.ic_c1));
        stickers.add(new Slot(R.drawable.ic_c2));
        stickers.add(new Slot(R.drawable.ic_c3));
        stickers.add(new Slot(R.drawable.ic_c4));
        stickers.add(new Slot(R.drawable.ic_c5));
        stickers.add(new Slot(R.drawable.ic_c6));
        stickers.add(new Slot(R.drawable.ic_c7));
        stickers.add(new Slot(R.drawable.ic_c8));
        stickers.add(new Slot(R.drawable.ic_c9));
        stickers.add(new Slot(R.drawable.ic_c10));
        stickers.add(new Slot(R.drawable.ic_c11));
        stickers.add(new Slot(R.drawable.ic_c12));
        // The ic_a group starts at index 16 (4 + 12) and runs to index 27.
        stickers.add(new Slot(R.drawable.ic_a1));
        stickers.add(new Slot(R.drawable.ic_a2));
        stickers.add(new Slot(R.drawable.ic_a3));
        stickers.add(new Slot(R.drawable.ic_a4));
        stickers.add(new Slot(R.drawable.ic_a5));
        stickers.add(new Slot(R.drawable.ic_a6));
        stickers.add(new Slot(R.drawable.ic_a7));
        stickers.add(new Slot(R.drawable.ic_a8));
        stickers.add(new Slot(R.drawable.ic_a9));
        stickers.add(new Slot(R.drawable.ic_a10));
        stickers.add(new Slot(R.drawable.ic_a11));
        stickers.add(new Slot(R.drawable.ic_a12));
        // The stick_ run is numbered without gaps from 1 to 58, occupying indices 28 through 85.
        stickers.add(new Slot(R.drawable.stick_1));
        stickers.add(new Slot(R.drawable.stick_2));
        stickers.add(new Slot(R.drawable.stick_3));
        stickers.add(new Slot(R.drawable.stick_4));
        stickers.add(new Slot(R.drawable.stick_5));
        stickers.add(new Slot(R.drawable.stick_6));
        stickers.add(new Slot(R.drawable.stick_7));
        stickers.add(new Slot(R.drawable.stick_8));
        stickers.add(new Slot(R.drawable.stick_9));
        stickers.add(new Slot(R.drawable.stick_10));
        stickers.add(new Slot(R.drawable.stick_11));
        stickers.add(new Slot(R.drawable.stick_12));
        stickers.add(new Slot(R.drawable.stick_13));
        stickers.add(new Slot(R.drawable.stick_14));
        stickers.add(new Slot(R.drawable.stick_15));
        stickers.add(new Slot(R.drawable.stick_16));
        stickers.add(new Slot(R.drawable.stick_17));
        stickers.add(new Slot(R.drawable.stick_18));
        stickers.add(new Slot(R.drawable.stick_19));
        stickers.add(new Slot(R.drawable.stick_20));
        stickers.add(new Slot(R.drawable.stick_21));
        stickers.add(new Slot(R.drawable.stick_22));
        stickers.add(new Slot(R.drawable.stick_23));
        stickers.add(new Slot(R.drawable.stick_24));
        stickers.add(new Slot(R.drawable.stick_25));
        stickers.add(new Slot(R.drawable.stick_26));
        stickers.add(new Slot(R.drawable.stick_27));
        stickers.add(new Slot(R.drawable.stick_28));
        stickers.add(new Slot(R.drawable.stick_29));
        stickers.add(new Slot(R.drawable.stick_30));
        stickers.add(new Slot(R.drawable.stick_31));
        stickers.add(new Slot(R.drawable.stick_32));
        stickers.add(new Slot(R.drawable.stick_33));
        stickers.add(new Slot(R.drawable.stick_34));
        stickers.add(new Slot(R.drawable.stick_35));
        stickers.add(new Slot(R.drawable.stick_36));
        stickers.add(new Slot(R.drawable.stick_37));
        stickers.add(new Slot(R.drawable.stick_38));
        stickers.add(new Slot(R.drawable.stick_39));
        stickers.add(new Slot(R.drawable.stick_40));
        stickers.add(new Slot(R.drawable.stick_41));
        stickers.add(new Slot(R.drawable.stick_42));
        stickers.add(new Slot(R.drawable.stick_43));
        stickers.add(new Slot(R.drawable.stick_44));
        stickers.add(new Slot(R.drawable.stick_45));
        stickers.add(new Slot(R.drawable.stick_46));
        stickers.add(new Slot(R.drawable.stick_47));
        stickers.add(new Slot(R.drawable.stick_48));
        stickers.add(new Slot(R.drawable.stick_49));
        stickers.add(new Slot(R.drawable.stick_50));
        stickers.add(new Slot(R.drawable.stick_51));
        stickers.add(new Slot(R.drawable.stick_52));
        stickers.add(new Slot(R.drawable.stick_53));
        stickers.add(new Slot(R.drawable.stick_54));
        stickers.add(new Slot(R.drawable.stick_55));
        stickers.add(new Slot(R.drawable.stick_56));
        stickers.add(new Slot(R.drawable.stick_57));
        stickers.add(new Slot(R.drawable.stick_58));
        // Returns 4 + 12 + 12 + 58 = 86 entries.
        return stickers;
    }

    /**
     * Returns 45 entries: st_o_l_001 to st_o_l_024, then preview_l1 to preview_l22 with no
     * preview_l15. It has the same length and order as getOverlays, so index i here lines up with
     * index i there; adding or removing an entry in only one of the two breaks that alignment.
     */
    public static ArrayList<Slot> getOverlayPreviews() {
        ArrayList<Slot> overlays = new ArrayList<Slot>();
        // The first 24 entries use the same drawables as the first 24 entries of getOverlays, so
        // for indices 0 to 23 the two lists hold identical resources.
        overlays.add(new Slot(R.drawable.st_o_l_001));
        overlays.add(new Slot(R.drawable.st_o_l_002));
        overlays.add(new Slot(R.drawable.st_o_l_003));
        overlays.add(new Slot(R.drawable.st_o_l_004));
        overlays.add(new Slot(R.drawable.st_o_l_005));
        overlays.add(new Slot(R.drawable.st_o_l_006));
        overlays.add(new Slot(R.drawable.st_o_l_007));
        overlays.add(new Slot(R.drawable.st_o_l_008));
        overlays.add(new Slot(R.drawable.st_o_l_009));
        overlays.add(new Slot(R.drawable.st_o_l_010));
        overlays.add(new Slot(R.drawable.st_o_l_011));
        overlays.add(new Slot(R.drawable.st_o_l_012));
        overlays.add(new Slot(R.drawable.st_o_l_013));
        overlays.add(new Slot(R.drawable.st_o_l_014));
        overlays.add(new Slot(R.drawable.st_o_l_015));
        overlays.add(new Slot(R.drawable.st_o_l_016));
        overlays.add(new Slot(R.drawable.st_o_l_017));
        overlays.add(new Slot(R.drawable.st_o_l_018));
        overlays.add(new Slot(R.drawable.st_o_l_019));
        overlays.add(new Slot(R.drawable.st_o_l_020));
        overlays.add(new Slot(R.drawable.st_o_l_021));
        overlays.add(new Slot(R.drawable.st_o_l_022));
        overlays.add(new Slot(R.drawable.st_o_l_023));
        overlays.add(new Slot(R.drawable.st_o_l_024));
        // preview_l1 lands at index 24 and preview_l14 at index 37; with number 15 absent,
        // preview_l16 sits at index 38, which is also where getOverlays puts l16.
        overlays.add(new Slot(R.drawable.preview_l1));
        overlays.add(new Slot(R.drawable.preview_l2));
        overlays.add(new Slot(R.drawable.preview_l3));
        overlays.add(new Slot(R.drawable.preview_l4));
        overlays.add(new Slot(R.drawable.preview_l5));
        overlays.add(new Slot(R.drawable.preview_l6));
        overlays.add(new Slot(R.drawable.preview_l7));
        overlays.add(new Slot(R.drawable.preview_l8));
        overlays.add(new Slot(R.drawable.preview_l9));
        overlays.add(new Slot(R.drawable.preview_l10));
        overlays.add(new Slot(R.drawable.preview_l11));
        overlays.add(new Slot(R.drawable.preview_l12));
        overlays.add(new Slot(R.drawable.preview_l13));
        overlays.add(new Slot(R.drawable.preview_l14));
        overlays.add(new Slot(R.drawable.preview_l16));
        overlays.add(new Slot(R.drawable.preview_l17));
        overlays.add(new Slot(R.drawable.preview_l18));
        overlays.add(new Slot(R.drawable.preview_l19));
        overlays.add(new Slot(R.drawable.preview_l20));
        overlays.add(new Slot(R.drawable.preview_l21));
        overlays.add(new Slot(R.drawable.preview_l22));
        // Returns 24 + 21 = 45 entries.
        return overlays;
    }

    /**
     * Same 45-entry layout as getOverlayPreviews, but from index 24 onward it holds l1 to l22
     * instead of the preview_l drawables. For example, index 24 is preview_l1 in one list and l1
     * in the other, and index 38 is preview_l16 against l16.
     */
    public static ArrayList<Slot> getOverlays() {
        ArrayList<Slot> overlays = new ArrayList<Slot>();
        // Indices 0 to 23 repeat exactly the drawables at the same positions in
        // getOverlayPreviews.
        overlays.add(new Slot(R.drawable.st_o_l_001));
        overlays.add(new Slot(R.drawable.st_o_l_002));
        overlays.add(new Slot(R.drawable.st_o_l_003));
        overlays.add(new Slot(R.drawable.st_o_l_004));
        overlays.add(new Slot(R.drawable.st_o_l_005));
        overlays.add(new Slot(R.drawable.st_o_l_006));
        overlays.add(new Slot(R.drawable.st_o_l_007));
        overlays.add(new Slot(R.drawable.st_o_l_008));
        overlays.add(new Slot(R.drawable.st_o_l_009));
        overlays.add(new Slot(R.drawable.st_o_l_010));
        overlays.add(new Slot(R.drawable.st_o_l_011));
        overlays.add(new Slot(R.drawable.st_o_l_012));
        overlays.add(new Slot(R.drawable.st_o_l_013));
        overlays.add(new Slot(R.drawable.st_o_l_014));
        overlays.add(new Slot(R.drawable.st_o_l_015));
        overlays.add(new Slot(R.drawable.st_o_l_016));
        overlays.add(new Slot(R.drawable.st_o_l_017));
        overlays.add(new Slot(R.drawable.st_o_l_018));
        overlays.add(new Slot(R.drawable.st_o_l_019));
        overlays.add(new Slot(R.drawable.st_o_l_020));
        overlays.add(new Slot(R.drawable.st_o_l_021));
        overlays.add(new Slot(R.drawable.st_o_l_022));
        overlays.add(new Slot(R.drawable.st_o_l_023));
        overlays.add(new Slot(R.drawable.st_o_l_024));
        // The l run begins at index 24, matching where preview_l1 begins in the preview list.
        overlays.add(new Slot(R.drawable.l1));
        overlays.add(new Slot(R.drawable.l2));
        overlays.add(new Slot(R.drawable.l3));
        overlays.add(new Slot(R.drawable.l4));
        overlays.add(new Slot(R.drawable.l5));
        overlays.add(new Slot(R.drawable.l6));
        overlays.add(new Slot(R.drawable.l7));
        overlays.add(new Slot(R.drawable.l8));
        overlays.add(new Slot(R.drawable.l9));
        overlays.add(new Slot(R.drawable.l10));
        overlays.add(new Slot(R.drawable.l11));
        overlays.add(new Slot(R.drawable.l12));
        overlays.add(new Slot(R.drawable.l13));
        overlays.add(new Slot(R.drawable.l14));
        // Number 15 is skipped here just as preview_l15 is skipped in the preview list, which
        // keeps l16 at index 38 in both lists.
        overlays.add(new Slot(R.drawable.l16));
        overlays.add(new Slot(R.drawable.l17));
        overlays.add(new Slot(R.drawable.l18));
        overlays.add(new Slot(R.drawable.l19));
        overlays.add(new Slot(R.drawable.l20));
        overlays.add(new Slot(R.drawable.l21));
        overlays.add(new Slot(R.drawable.l22));
        return overlays;
    }


    /**
     * Returns 36 entries: 26 st_typo_l drawables, numbered 001 to 005 and then 008 to 028,
     * followed by preview_t1 to preview_t10 at indices 26 through 35. Length and order match
     * getTypographies entry for entry.
     */
    public static ArrayList<Slot> getTypographyPreviews() {
        ArrayList<Slot> typographies = new ArrayList<Slot>();
        // Indices 0 to 4 hold st_typo_l_001 to st_typo_l_005.
        typographies.add(new Slot(R.drawable.st_typo_l_001));
        typographies.add(new Slot(R.drawable.st_typo_l_002));
        typographies.add(new Slot(R.drawable.st_typo_l_003));
        typographies.add(new Slot(R.drawable.st_typo_l_004));
        typographies.add(new Slot(R.drawable.st_typo_l_005));
        // The numbering jumps from 005 to 008, so index 5 holds st_typo_l_008; getTypographies has
        // the same jump, which keeps the two lists aligned.
        typographies.add(new Slot(R.drawable.st_typo_l_008));
        typographies.add(new Slot(R.drawable.st_typo_l_009));
        typographies.add(new Slot(R.drawable.st_typo_l_010));
        typographies.add(new Slot(R.drawable.st_typo_l_011));
        typographies.add(new Slot(R.drawable.st_typo_l_012));
        typographies.add(new Slot(R.drawable.st_typo_l_013));
        typographies.add(new Slot(R.drawable.st_typo_l_014));
        typographies.add(new Slot(R.drawable.st_typo_l_015));
        typographies.add(new Slot(R.drawable.st_typo_l_016));
        typographies.add(new Slot(R.drawable.st_typo_l_017));
        typographies.add(new Slot(R.drawable.st_typo_l_018));
        typographies.add(new Slot(R.drawable.st_typo_l_019));
        typographies.add(new Slot(R.drawable.st_typo_l_020));
        typographies.add(new Slot(R.drawable.st_typo_l_021));
        typographies.add(new Slot(R.drawable.st_typo_l_022));
        typographies.add(new Slot(R.drawable.st_typo_l_023));
        typographies.add(new Slot(R.drawable.st_typo_l_024));
        typographies.add(new Slot(R.drawable.st_typo_l_025));
        typographies.add(new Slot(R.drawable.st_typo_l_026));
        typographies.add(new Slot(R.drawable.st_typo_l_027));
        typographies.add(new Slot(R.drawable.st_typo_l_028));
        // preview_t1 sits at index 26, right after the 26 st_typo_l entries.
        typographies.add(new Slot(R.drawable.preview_t1));
        typographies.add(new Slot(R.drawable.preview_t2));
        typographies.add(new Slot(R.drawable.preview_t3));
        typographies.add(new Slot(R.drawable.preview_t4));
        typographies.add(new Slot(R.drawable.preview_t5));
        typographies.add(new Slot(R.drawable.preview_t6));
        typographies.add(new Slot(R.drawable.preview_t7));
        typographies.add(new Slot(R.drawable.preview_t8));
        typographies.add(new Slot(R.drawable.preview_t9));
        typographies.add(new Slot(R.drawable.preview_t10));

        // Returns 26 + 10 = 36 entries.
        return typographies;
    }

    /**
     * Mirrors getTypographyPreviews: the same 26 st_typo_l drawables at indices 0 to 25, then t1
     * to t10 at indices 26 to 35 where the preview list has preview_t1 to preview_t10.
     */
    public static ArrayList<Slot> getTypographies() {
        ArrayList<Slot> typographies = new ArrayList<Slot>();
        // Identical to the preview list up to index 25, including the same gap after 005.
        typographies.add(new Slot(R.drawable.st_typo_l_001));
        typographies.add(new Slot(R.drawable.st_typo_l_002));
        typographies.add(new Slot(R.drawable.st_typo_l_003));
        typographies.add(new Slot(R.drawable.st_typo_l_004));
        typographies.add(new Slot(R.drawable.st_typo_l_005));
        typographies.add(new Slot(R.drawable.st_typo_l_008));
        typographies.add(new Slot(R.drawable.st_typo_l_009));
        typographies.add(new Slot(R.drawable.st_typo_l_010));
        typographies.add(new Slot(R.drawable.st_typo_l_011));
        typographies.add(new Slot(R.drawable.st_typo_l_012));
        typographies.add(new Slot(R.drawable.st_typo_l_013));
        typographies.add(new Slot(R.drawable.st_typo_l_014));
        typographies.add(new Slot(R.drawable.st_typo_l_015));
        typographies.add(new Slot(R.drawable.st_typo_l_016));
        typographies.add(new Slot(R.drawable.st_typo_l_017));
        typographies.add(new Slot(R.drawable.st_typo_l_018));
        typographies.add(new Slot(R.drawable.st_typo_l_019));
        typographies.add(new Slot(R.drawable.st_typo_l_020));
        typographies.add(new Slot(R.drawable.st_typo_l_021));
        typographies.add(new Slot(R.drawable.st_typo_l_022));
        typographies.add(new Slot(R.drawable.st_typo_l_023));
        typographies.add(new Slot(R.drawable.st_typo_l_024));
        typographies.add(new Slot(R.drawable.st_typo_l_025));
        typographies.add(new Slot(R.drawable.st_typo_l_026));
        typographies.add(new Slot(R.drawable.st_typo_l_027));
        typographies.add(new Slot(R.drawable.st_typo_l_028));
        // t1 at index 26 corresponds to preview_t1 at index 26 of the preview list.
        typographies.add(new Slot(R.drawable.t1));
        typographies.add(new Slot(R.drawable.t2));
        typographies.add(new Slot(R.drawable.t3));
        typographies.add(new Slot(R.drawable.t4));
        typographies.add(new Slot(R.drawable.t5));
        typographies.add(new Slot(R.drawable.t6));
        typographies.add(new Slot(R.drawable.t7));
        typographies.add(new Slot(R.drawable.t8));
        typographies.add(new Slot(R.drawable.t9));
        typographies.add(new Slot(R.drawable.t10));

        // Returns 36 entries, the same count as the preview list.
        return typographies;
    }

    /**
     * Returns 41 entries: st_b_l_001 to st_b_l_024 at indices 0 to 23, then preview_b1 to
     * preview_b17 at indices 24 to 40, in the same order as getBorders.
     */
    public static ArrayList<Slot> getBorderPreviews() {
        ArrayList<Slot> borders = new ArrayList<Slot>();
        // These 24 drawables are repeated unchanged at the start of getBorders.
        borders.add(new Slot(R.drawable.st_b_l_001));
        borders.add(new Slot(R.drawable.st_b_l_002));
        borders.add(new Slot(R.drawable.st_b_l_003));
        borders.add(new Slot(R.drawable.st_b_l_004));
        borders.add(new Slot(R.drawable.st_b_l_005));
        borders.add(new Slot(R.drawable.st_b_l_006));
        borders.add(new Slot(R.drawable.st_b_l_007));
        borders.add(new Slot(R.drawable.st_b_l_008));
        borders.add(new Slot(R.drawable.st_b_l_009));
        borders.add(new Slot(R.drawable.st_b_l_010));
        borders.add(new Slot(R.drawable.st_b_l_011));
        borders.add(new Slot(R.drawable.st_b_l_012));
        borders.add(new Slot(R.drawable.st_b_l_013));
        borders.add(new Slot(R.drawable.st_b_l_014));
        borders.add(new Slot(R.drawable.st_b_l_015));
        borders.add(new Slot(R.drawable.st_b_l_016));
        borders.add(new Slot(R.drawable.st_b_l_017));
        borders.add(new Slot(R.drawable.st_b_l_018));
        borders.add(new Slot(R.drawable.st_b_l_019));
        borders.add(new Slot(R.drawable.st_b_l_020));
        borders.add(new Slot(R.drawable.st_b_l_021));
        borders.add(new Slot(R.drawable.st_b_l_022));
        borders.add(new Slot(R.drawable.st_b_l_023));
        borders.add(new Slot(R.drawable.st_b_l_024));
        // preview_b1 is at index 24 and preview_b17 at index 40, with no gaps in the numbering.
        borders.add(new Slot(R.drawable.preview_b1));
        borders.add(new Slot(R.drawable.preview_b2));
        borders.add(new Slot(R.drawable.preview_b3));
        borders.add(new Slot(R.drawable.preview_b4));
        borders.add(new Slot(R.drawable.preview_b5));
        borders.add(new Slot(R.drawable.preview_b6));
        borders.add(new Slot(R.drawable.preview_b7));
        borders.add(new Slot(R.drawable.preview_b8));
        borders.add(new Slot(R.drawable.preview_b9));
        borders.add(new Slot(R.drawable.preview_b10));
        borders.add(new Slot(R.drawable.preview_b11));
        borders.add(new Slot(R.drawable.preview_b12));
        borders.add(new Slot(R.drawable.preview_b13));
        borders.add(new Slot(R.drawable.preview_b14));
        borders.add(new Slot(R.drawable.preview_b15));
        borders.add(new Slot(R.drawable.preview_b16));
        borders.add(new Slot(R.drawable.preview_b17));
        // Returns 24 + 17 = 41 entries.
        return borders;
    }

    /**
     * Same 41-entry layout as getBorderPreviews; from index 24 it holds b1 to b17 where the
     * preview list holds preview_b1 to preview_b17.
     */
    public static ArrayList<Slot> getBorders() {
        ArrayList<Slot> borders = new ArrayList<Slot>();
        // Indices 0 to 23 match the preview list exactly.
        borders.add(new Slot(R.drawable.st_b_l_001));
        borders.add(new Slot(R.drawable.st_b_l_002));
        borders.add(new Slot(R.drawable.st_b_l_003));
        borders.add(new Slot(R.drawable.st_b_l_004));
        borders.add(new Slot(R.drawable.st_b_l_005));
        borders.add(new Slot(R.drawable.st_b_l_006));
        borders.add(new Slot(R.drawable.st_b_l_007));
        borders.add(new Slot(R.drawable.st_b_l_008));
        borders.add(new Slot(R.drawable.st_b_l_009));
        borders.add(new Slot(R.drawable.st_b_l_010));
        borders.add(new Slot(R.drawable.st_b_l_011));
        borders.add(new Slot(R.drawable.st_b_l_012));
        borders.add(new Slot(R.drawable.st_b_l_013));
        borders.add(new Slot(R.drawable.st_b_l_014));
        borders.add(new Slot(R.drawable.st_b_l_015));
        borders.add(new Slot(R.drawable.st_b_l_016));
        borders.add(new Slot(R.drawable.st_b_l_017));
        borders.add(new Slot(R.drawable.st_b_l_018));
        borders.add(new Slot(R.drawable.st_b_l_019));
        borders.add(new Slot(R.drawable.st_b_l_020));
        borders.add(new Slot(R.drawable.st_b_l_021));
        borders.add(new Slot(R.drawable.st_b_l_022));
        borders.add(new Slot(R.drawable.st_b_l_023));
        borders.add(new Slot(R.drawable.st_b_l_024));
        // b1 at index 24 lines up with preview_b1 at index 24 of the preview list.
        borders.add(new Slot(R.drawable.b1));
        borders.add(new Slot(R.drawable.b2));
        borders.add(new Slot(R.drawable.b3));
        borders.add(new Slot(R.drawable.b4));
        borders.add(new Slot(R.drawable.b5));
        borders.add(new Slot(R.drawable.b6));
        borders.add(new Slot(R.drawable.b7));
        borders.add(new Slot(R.drawable.b8));
        borders.add(new Slot(R.drawable.b9));
        borders.add(new Slot(R.drawable.b10));
        borders.add(new Slot(R.drawable.b11));
        borders.add(new Slot(R.drawable.b12));
        borders.add(new Slot(R.drawable.b13));
        borders.add(new Slot(R.drawable.b14));
        borders.add(new Slot(R.drawable.b15));
        borders.add(new Slot(R.drawable.b16));
        borders.add(new Slot(R.drawable.b17));
        // Returns 41 entries, the same count as the preview list.
        return borders;
    }

    /**
     * Builds the font list in two stages: first the groups gated by the current language, then two
     * groups that every language gets. Worked counts: for "vi" both gated stages are skipped,
     * giving 11 + 23 = 34 entries; for "ru" it gives 9 + 17 + 34 = 60; for any other language it
     * gives 9 + 8 + 17 + 34 = 68. The language is read on each call, so the result follows
     * whatever default locale is in effect at that moment.
     */
    public static ArrayList<TextStyle> getFonts() {
        // Locale.getLanguage() returns just the language code, so a default locale of Vietnamese
        // in Vietnam still yields "vi"; the comparisons below use exact, case-sensitive equals.
        String language = Locale.getDefault().getLanguage();
        ArrayList<TextStyle> fonts = new ArrayList<TextStyle>();
        // Everything inside this block is left out for "vi", so a Vietnamese list starts directly
        // with f25_agency at index 0.
        if (!language.equals("vi")) {
            // These nine entries use the three-argument TextStyle constructor with a byte of 0 and
            // paths under the "only-ru/" folder; the path strings are passed as written, so the
            // folder name, spaces and extension must match the stored font files exactly.
            fonts.add(new TextStyle(R.drawable.f_53_ken_barber, "only-ru/Ken Barber.otf", (byte) 0));
            fonts.add(new TextStyle(R.drawable.f_54_lyajka_2, "only-ru/LYAJKA 2.ttf", (byte) 0));
            fonts.add(new TextStyle(R.drawable.f_55_lyajka, "only-ru/LYAJKA.ttf", (byte) 0));
            fonts.add(new TextStyle(R.drawable.f_56_montresor, "only-ru/Montresor.ttf", (byte) 0));
            fonts.add(new TextStyle(R.drawable.f_57_nexa, "only-ru/Nexa.ttf", (byte) 0));
            fonts.add(new TextStyle(R.drawable.f_58_russia_01, "only-ru/Russia 01.otf", (byte) 0));
            fonts.add(new TextStyle(R.drawable.f_59_russia_02, "only-ru/Russia 02.otf", (byte) 0));
            fonts.add(new TextStyle(R.drawable.f_60_russia_03, "only-ru/Russia 03.otf", (byte) 0));
            fonts.add(new TextStyle(R.drawable.f_61_russia_04, "only-ru/Russia 04.otf", (byte) 0));
            // Reached only when the language is not "vi"; "ru" skips these eight, so for Russian
            // the next entry after the nine above is f36_aliment at index 9, while for other
            // languages f36_aliment lands at index 17.
            if (!language.equals("ru")) {
                // Paths here sit under "expel-vi-ru/" and also use the byte-0 constructor; several
                // file names contain spaces or hyphens that must match exactly.
                fonts.add(new TextStyle(R.drawable.f_62_candcu, "expel-vi-ru/Candcu.ttf", (byte) 0));
                fonts.add(new TextStyle(R.drawable.f_63_cassandra, "expel-vi-ru/Cassandra.ttf", (byte) 0));
                fonts.add(new TextStyle(R.drawable.f_64_christmas_cookies, "expel-vi-ru/Christmas-Cookies.ttf", (byte) 0));
                fonts.add(new TextStyle(R.drawable.f_65_hello_christmas, "expel-vi-ru/Hello Christmas.ttf", (byte) 0));
                fonts.add(new TextStyle(R.drawable.f_66_kgcandy_cane_stripe, "expel-vi-ru/KGCandyCaneStripe.ttf", (byte) 0));
                fonts.add(new TextStyle(R.drawable.f_67_pacifico, "expel-vi-ru/Pacifico.ttf", (byte) 0));
                fonts.add(new TextStyle(R.drawable.f_68_sofia_regular, "expel-vi-ru/Sofia-Regular.ttf", (byte) 0));
                fonts.add(new TextStyle(R.drawable.f_69_thirsty_script_extra_bold_demo, "expel-vi-ru/ThirstyScriptExtraBoldDemo.ttf", (byte) 0));
            }
            // These 17 fonts, f36 to f52, still sit inside the outer "not vi" block, so Vietnamese
            // users do not get them; they use the two-argument TextStyle constructor.
            fonts.add(new TextStyle(R.drawable.f_36_aliment, "f36_aliment.ttf"));
            fonts.add(new TextStyle(R.drawable.f_37_ebbing, "f37_ebbing.ttf"));
            fonts.add(new TextStyle(R.drawable.f_38_kghappy, "f38_KGHAPPY.ttf"));
            fonts.add(new TextStyle(R.drawable.f_39_mattilda, "f39_Mattilda.ttf"));
            fonts.add(new TextStyle(R.drawable.f_40_merry_chris_color, "f40_MerryChrisColor.ttf"));
            fonts.add(new TextStyle(R.drawable.f_41_october, "f41_October.ttf"));
            fonts.add(new TextStyle(R.drawable.f_42_oldengl, "f42_OLDENGL.ttf"));
            fonts.add(new TextStyle(R.drawable.f_43_porter, "f43_porter.ttf"));
            fonts.add(new TextStyle(R.drawable.f_44_collegiate_solid, "f44_CollegiateSolid.ttf"));
            fonts.add(new TextStyle(R.drawable.f_45_collegiate, "f45_Collegiate.ttf"));
            fonts.add(new TextStyle(R.drawable.f_46_showg, "f46_showg.ttf"));
            fonts.add(new TextStyle(R.drawable.f_47_calligraphy, "f47_calligraphy.ttf"));
            fonts.add(new TextStyle(R.drawable.f_48_bambus, "f48_Bambus.ttf"));
            fonts.add(new TextStyle(R.drawable.f_49_montserrat_l, "f49_MontserratL.ttf"));
            fonts.add(new TextStyle(R.drawable.f_50_playfair, "f50_Playfair.ttf"));
            fonts.add(new TextStyle(R.drawable.f_51_pacifico, "f51_Pacifico.ttf"));
            fonts.add(new TextStyle(R.drawable.f_52_bungee, "f52_Bungee.ttf"));
        }

        // From here on, entries are added for every language: 11 fonts f25 to f35 followed by 23
        // fonts f02 to f24.
        fonts.add(new TextStyle(R.drawable.f_25_agency, "f25_agency.ttf"));
        fonts.add(new TextStyle(R.drawable.f_26_effra, "f26_effra.ttf"));
        fonts.add(new TextStyle(R.drawable.f_27_merge, "f27_merge.ttf"));
        fonts.add(new TextStyle(R.drawable.f_28_servetica, "f28_servetica.ttf"));
        fonts.add(new TextStyle(R.drawable.f_29_golf, "f29_golf.ttf"));
        fonts.add(new TextStyle(R.drawable.f_30_fairview, "f30_fairview.ttf"));
        fonts.add(new TextStyle(R.drawable.f_31_mussica, "f31_mussica.ttf"));
        fonts.add(new TextStyle(R.drawable.f_32_sneaker, "f32_sneaker.ttf"));
        fonts.add(new TextStyle(R.drawable.f_33_angelline, "f33_angelline.ttf"));
        fonts.add(new TextStyle(R.drawable.f_34_matilde, "f34_matilde.ttf"));
        fonts.add(new TextStyle(R.drawable.f_35_semilla, "f35_semilla.ttf"));

        // The numbering starts at f02, and some file names contain spaces, such as "f03_iciel la
        // chic.ttf", so each string must match its file name character for character.
        fonts.add(new TextStyle(R.drawable.f_02, "f02_hipsteria.ttf"));
        fonts.add(new TextStyle(R.drawable.f_03, "f03_iciel la chic.ttf"));
        fonts.add(new TextStyle(R.drawable.f_04, "f04_auther.ttf"));
        fonts.add(new TextStyle(R.drawable.f_05, "f05_butcherandblock.ttf"));
        fonts.add(new TextStyle(R.drawable.f_06, "f06_helena.ttf"));
        fonts.add(new TextStyle(R.drawable.f_07, "f07_iciel smoothy.ttf"));
        fonts.add(new TextStyle(R.drawable.f_08, "f08_iciel showcase.ttf"));
        fonts.add(new TextStyle(R.drawable.f_09, "f09_iciel stabile.ttf"));
        fonts.add(new TextStyle(R.drawable.f_10, "f10_brawls1.ttf"));
        fonts.add(new TextStyle(R.drawable.f_11, "f11_humblehearts.ttf"));
        fonts.add(new TextStyle(R.drawable.f_12, "f12_iciel stringfellow.ttf"));
        fonts.add(new TextStyle(R.drawable.f_13, "f13_iciel bambola.ttf"));
        fonts.add(new TextStyle(R.drawable.f_14, "f14_blooming_elegant_hand.ttf"));
        fonts.add(new TextStyle(R.drawable.f_15, "f15_iciel crocante.ttf"));
        fonts.add(new TextStyle(R.drawable.f_16, "f16_blooming_elegant.ttf"));
        fonts.add(new TextStyle(R.drawable.f_17, "f17_cucho.ttf"));
        fonts.add(new TextStyle(R.drawable.f_18, "f18_gotham_thin.ttf"));
        fonts.add(new TextStyle(R.drawable.f_19, "f19_fairy_tales.ttf"));
        fonts.add(new TextStyle(R.drawable.f_20, "f20_mijas_ultra.ttf"));
        fonts.add(new TextStyle(R.drawable.f_21, "f21_novecento_sans.ttf"));
        fonts.add(new TextStyle(R.drawable.f_22, "f22_fetridge.ttf"));
        fonts.add(new TextStyle(R.drawable.f_23, "f23_panton-light.ttf"));
        fonts.add(new TextStyle(R.drawable.f_24, "f24_panton_light_italic.ttf"));

        // Returns a new mutable list on each call, holding 34, 60 or 68 entries depending on the
        // language.
        return fonts;
    }

    /**
     * Maps a one-letter key to a list of filter file paths: "A" gives 4, "B" gives 8 and "C" gives
     * 7. Switching on a String compares with equals, so the match is case-sensitive and "a" falls
     * through every case, returning an empty list rather than null. A null argument makes the
     * switch throw NullPointerException before any case is tried.
     */
    public static List<String> getFilterPaths(String type) {
        List<String> paths = new ArrayList<String>();
        // There is no default branch, so any unmatched key leaves the list empty.
        switch (type) {
            case "A":
                // Paths are relative strings under "fillters/" followed by a lowercase letter
                // folder, and some contain spaces; they are returned unchanged, so they must match
                // the stored file names exactly.
                paths.add("fillters/a/Apple.acv");
                paths.add("fillters/a/Cloud nine.acv");
                paths.add("fillters/a/film 1.acv");
                paths.add("fillters/a/film 2.acv");
                // Without this break, "A" would fall through and also collect the B and C paths,
                // returning 4 + 8 + 7 = 19 entries instead of 4.
                break;
            // The eight B paths are kept in alphabetical order by file name, from "Blue poppies"
            // to "Good luck charm".
            case "B":
                paths.add("fillters/b/Blue poppies.acv");
                paths.add("fillters/b/Blue yellow field.acv");
                paths.add("fillters/b/Cold desert.acv");
                paths.add("fillters/b/Cold heart.acv");
                paths.add("fillters/b/Digital film.acv");
                paths.add("fillters/b/Documentary.acv");
                paths.add("fillters/b/Ghosts in your head.acv");
                paths.add("fillters/b/Good luck charm.acv");
                break;
            // The last case also breaks, so adding a new case below it cannot receive C's paths by
            // fall-through.
            case "C":
                paths.add("fillters/c/Green envy.acv");
                paths.add("fillters/c/Hummingbirds.acv");
                paths.add("fillters/c/Kiss kiss.acv");
                paths.add("fillters/c/Lullabye.acv");
                paths.add("fillters/c/Moth wings.acv");
                paths.add("fillters/c/Old postcards I.acv");
                paths.add("fillters/c/Old postcards II.acv");
                break;
        }

        // Callers always get a fresh ArrayList, either filled or empty, which they may modify.
        return paths;
    }

    /**
     * Builds six text sub-tab entries in this order: font, color, alignment, shadow, neon,
     * background text, each with an icon, a title and an integer (17, 7, 5, 8, 9 and 19
     * respectively). The titles are looked up through the application context on every call rather
     * than once, so they follow the resources in effect at call time. Both the first and the sixth
     * entry use ic_fonts_text, so only their titles and numbers tell them apart.
     */
    public static List<SizedTextStyle> getTabs() {

        List<SizedTextStyle> tabs = new ArrayList<SizedTextStyle>();
        // The first five entries use the same string resources, in the same order, as
        // textTabTitles, but they are separate lookups, so changing that array has no effect here.
        tabs.add(new SizedTextStyle(R.drawable.ic_fonts_text,
                TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_font), 17));
        tabs.add(new SizedTextStyle(R.drawable.ic_color,
                TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_text_color), 7));
        // This entry uses the ic_align icon, whereas textTabIcons uses ic_align_left at the
        // matching position; the two are set independently.
        tabs.add(new SizedTextStyle(R.drawable.ic_align,
                TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_text_alignment), 5));
        tabs.add(new SizedTextStyle(R.drawable.ic_shadow_svg, TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_shadow), 8));
        tabs.add(new SizedTextStyle(R.drawable.ic_neon_svg, TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_neon), 9));
        // The sixth entry's title, tabs_background_text, appears in none of the static title
        // arrays, so it exists only in this list.
        tabs.add(new SizedTextStyle(R.drawable.ic_fonts_text, TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_background_text), 19));

        // Returns a new list with six entries on each call.
        return tabs;
    }
}
