/*
 * A Button that builds its own state-dependent background and text colours from custom XML
 * attributes. The two-argument constructor reads those attributes into fields. When a flag is set,
 * it replaces the two background drawables with generated rounded rectangles. It then builds a
 * text ColorStateList and hands everything to setupBackground, which installs a StateListDrawable,
 * clears padding, applies the text colours and recycles the TypedArray. The other two constructors
 * read none of the custom attributes, so such an instance keeps the theme background until a
 * setupBackground overload is called. newSelector is a separate static helper that builds a
 * four-state selector from drawable resource ids.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import wb.welfarebuy.com.wb.R;

public class ICQStatedButton extends Button {

    Drawable bgDefault;//默认的背景
    Drawable bgPressed;//按下的背景
    Context mContext;
    int radius;//圆角大小
    /**
     * Recycled at the end of the two-argument constructor by setupBackground, so the reference
     * stays set but must not be read again after construction.
     */
    TypedArray ta;//用来获取attr参数
    boolean isColorset = false;//是否手动设置颜色
    int colorDefault;//默认的颜色
    int colorPressed;//按下的颜色
    int borderColorDefault;//边框默认的颜色
    int borderColorPressed;//边框点击的颜色

    int txtnmColor;  //正常文字颜色
    int txtpdColor; //按下字体颜色
    int txtfsdColor; //获得焦点未被选中色
    int txtuaColor;  //不可获得焦点颜色

    /**
     * Stroke width in pixels; it is read as a float but cast to int when applied, so 1.9 draws a
     * 1-pixel border; the attribute default of 1 replaces this 0.
     */
    float border = 0.0f;

    /**
     * Unlike the two-argument constructor, this leaves mContext null and applies no custom
     * background or text colours.
     */
    public ICQStatedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ICQStatedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Must be balanced by the recycle inside setupBackground; every read of ta below has to
        // happen before that call.
        ta = context.obtainStyledAttributes(attrs, R.styleable.ICQStatedButton);
        bgDefault = ta.getDrawable(R.styleable.ICQStatedButton_icq00_bg_default);
        bgPressed = ta.getDrawable(R.styleable.ICQStatedButton_icq01_bg_pressed);

        isColorset = ta.getBoolean(R.styleable.ICQStatedButton_icq08_is_color_set, false);

        txtnmColor = ta.getColor(R.styleable.ICQStatedButton_icq09_text_normal_color, Color.GRAY);
        txtpdColor = ta.getColor(R.styleable.ICQStatedButton_icq10_text_pressed_color, Color.WHITE);
        txtfsdColor = ta.getColor(R.styleable.ICQStatedButton_icq11_text_focused_color, Color.GRAY);
        txtuaColor = ta.getColor(R.styleable.ICQStatedButton_icq13_text_unable_color, Color.GRAY);

        border = ta.getFloat(R.styleable.ICQStatedButton_icq14_border, 1);
        borderColorDefault = ta.getColor(R.styleable.ICQStatedButton_icq15_border_color_default, Color.GRAY);
        borderColorPressed = ta.getColor(R.styleable.ICQStatedButton_icq16_border_color_pressed, Color.GRAY);

        // Used directly as the corner radius in pixels, so the default gives 10-pixel corners
        // regardless of screen density.
        radius = ta.getInteger(R.styleable.ICQStatedButton_icq12_radius, 10);

        // When isColorset is true, the icq00_bg_default and icq01_bg_pressed drawables are replaced
        // by generated rounded rectangles.
        if (isColorset) {
            colorDefault = ta.getColor(R.styleable.ICQStatedButton_icq04_color_default, Color.RED);
            colorPressed = ta.getColor(R.styleable.ICQStatedButton_icq05_color_pressed, Color.GRAY);

            // setColor below switches the drawable to a solid fill, so this red-to-yellow gradient
            // is never visible and the rectangle shows colorDefault only.
            GradientDrawable normalBD = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.RED, Color.YELLOW});
            normalBD.setStroke((int) border, borderColorDefault);
            normalBD.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            normalBD.setShape(GradientDrawable.RECTANGLE);
            normalBD.setColor(colorDefault);
            normalBD.setCornerRadius(radius);

            GradientDrawable pressedBD = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.RED, Color.YELLOW});
            pressedBD.setStroke((int) border, borderColorPressed);
            pressedBD.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            pressedBD.setShape(GradientDrawable.RECTANGLE);
            pressedBD.setColor(colorPressed);
            pressedBD.setCornerRadius(radius);

            bgDefault = normalBD;
            bgPressed = pressedBD;
        }

        // Built whether or not isColorset is true, so text colours always come from the icq09 to
        // icq13 attributes or their defaults.
        ColorStateList cstate = createColorStateList(txtnmColor, txtpdColor, txtfsdColor, txtuaColor);

        setupBackground(bgDefault, bgPressed, cstate, ta);
    }

    public ICQStatedButton(Context context) {
        super(context);
        mContext = context;
    }


    /**
     * A variant that sets only the background: it neither changes text colour nor recycles
     * anything, so it is safe to call after construction.
     */
    public void setupBackground(Drawable bgDefault, Drawable bgPressed) {


        StateListDrawable bg = new StateListDrawable();

        // StateListDrawable uses the first entry whose states are all present, so the pressed and
        // selected entries must come before ENABLED_STATE_SET, which matches every enabled button;
        // EMPTY_STATE_SET then catches the rest, such as a disabled button.
        bg.addState(PRESSED_ENABLED_STATE_SET, bgPressed);
        bg.addState(FOCUSED_SELECTED_STATE_SET, bgPressed);
        bg.addState(SELECTED_STATE_SET, bgPressed);
        bg.addState(ENABLED_STATE_SET, bgDefault);
        bg.addState(EMPTY_STATE_SET, bgDefault);
        super.setBackgroundDrawable(bg);
        // Zero padding is set after the background because installing a background can apply that
        // drawable's own padding.
        this.setPadding(0, 0, 0, 0);
    }

    /**
     * A null ta is allowed and skips the recycle; a non-null ta is recycled here, so callers must
     * not use it afterwards.
     */
    public void setupBackground(Drawable bgDefault, Drawable bgPressed, ColorStateList cs, TypedArray ta) {


        StateListDrawable bg = new StateListDrawable();

        bg.addState(PRESSED_ENABLED_STATE_SET, bgPressed);
        bg.addState(FOCUSED_SELECTED_STATE_SET, bgPressed);
        bg.addState(SELECTED_STATE_SET, bgPressed);
        bg.addState(ENABLED_STATE_SET, bgDefault);
        bg.addState(EMPTY_STATE_SET, bgDefault);
        super.setBackgroundDrawable(bg);
        this.setPadding(0, 0, 0, 0);
        this.setTextColor(cs);
        if (ta != null) {
            ta.recycle();
        }
    }

    /**
     * 创建颜色
     *
     * @param normal  默认的颜色
     * @param pressed 按下的颜色
     * @param focused 被选中的颜色
     * @param unable  不可以点击的颜色
     * @return 一个colorList
     */
    private ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        int[] colors = new int[]{pressed, focused,
                normal, focused, unable, normal
        };
        // Entries are matched in order and paired by index with colors: pressed and enabled gives
        // pressed, enabled and focused gives focused, enabled alone gives normal, focused alone
        // gives focused, and window-focused gives unable; the empty set gives normal. For example,
        // a disabled button in a focused window reaches only entry 4 and shows unable.
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};
        return new ColorStateList(states, colors);
    }


    /**
     * Passing -1 for any id stores null for that state. The state order mirrors
     * createColorStateList, so a disabled, unfocused view in a focused window gets the idUnable
     * drawable.
     */
    public static StateListDrawable newSelector(Context context, int idNormal,
                                                int idPressed, int idFocused, int idUnable) {
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = idNormal == -1 ? null : context.getResources()
                .getDrawable(idNormal);
        Drawable pressed = idPressed == -1 ? null : context.getResources()
                .getDrawable(idPressed);
        Drawable focused = idFocused == -1 ? null : context.getResources()
                .getDrawable(idFocused);
        Drawable unable = idUnable == -1 ? null : context.getResources()
                .getDrawable(idUnable);
        // View.PRESSED_ENABLED_STATE_SET
        bg.addState(new int[]{android.R.attr.state_pressed,
                android.R.attr.state_enabled}, pressed);
        // View.ENABLED_FOCUSED_STATE_SET
        bg.addState(new int[]{android.R.attr.state_enabled,
                android.R.attr.state_focused}, focused);
        // View.ENABLED_STATE_SET
        bg.addState(new int[]{android.R.attr.state_enabled}, normal);
        // View.FOCUSED_STATE_SET
        bg.addState(new int[]{android.R.attr.state_focused}, focused);
        // View.WINDOW_FOCUSED_STATE_SET
        bg.addState(new int[]{android.R.attr.state_window_focused}, unable);
        // View.EMPTY_STATE_SET
        bg.addState(new int[]{}, normal);
        return bg;
    }

}
