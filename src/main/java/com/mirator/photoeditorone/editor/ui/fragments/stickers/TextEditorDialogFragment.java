/*
 * A full-screen dialog for typing sticker text, styling it, saving the styled text as an image
 * file and handing the result back. onViewCreated loads a FontModel from the arguments, either as
 * a parcelled model or built from a text, colors and a font name. It applies that model's font,
 * background shape and colors to the EditText and wires the toolbar buttons. Two horizontal
 * snapping lists, one of fonts and one of colors, share the EditText and mFontModel, and
 * isFontsBackgroundEnable decides whether a color goes to the text or to the background. On Done,
 * the EditText's drawing cache is saved to a file after 700 ms, and the listener gets the model
 * with the file path and text.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.photoeditorone.R;

import app.editor.StickerFileUtils;
import com.mirator.photoeditorone.editor.models.ColorModel;
import com.mirator.photoeditorone.editor.models.FontModel;
import com.mirator.photoeditorone.editor.ui.adapters.ColorPickerAdapter;
import com.mirator.photoeditorone.editor.ui.adapters.FontsAdapter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class TextEditorDialogFragment extends DialogFragment {
    public static final String TAG = TextEditorDialogFragment.class.getSimpleName();
    public static final String EXTRA_INPUT_TEXT = "extra_input_text";
    public static final String EXTRA_COLOR_CODE = "extra_color_code";
    public static final String EXTRA_FONT_TYPE_NAME = "extra_font_type_name";
    public static final String EXTRA_FONT_MODEL = "font_model_data";
    public static final String EXTRA_BG_COLOR_CODE = "extra_bg_color_code";
    /**
     * When true, color taps and color-list scrolling set the background color of the EditText's
     * shape; when false, they set the text color. It starts false, so the color list is first
     * filled with text colors.
     */
    private boolean isFontsBackgroundEnable;

    private EditText mAddTextEditText;
    private TextView mAddTextDoneTextView;
    private InputMethodManager mInputMethodManager;
    private ProgressBar mProgressBar;
    private TextEditorListener mTextEditor;
    private ImageView textAlignsView, textFontsView, textFontBgsView;
    /**
     * The model that is edited and finally passed to the listener. It is set from the arguments in
     * onViewCreated and replaced by a copy on each font tap.
     */
    private FontModel mFontModel;
    private ColorPickerAdapter colorPickerAdapter;
    /**
     * Exactly one of these flags is true at a time. The align button cycles them center, then
     * left, then right, then center again.
     */
    private boolean isCenterAligned=true,isLeftAligned,isRightAligned;
    /**
     * Holds the list currently shown by colorPickerAdapter. The scroll listener indexes into it,
     * so it must be replaced together with updateList.
     */
    private List<ColorModel> colorModelList;
    private List<FontModel> fontModelList;

    public interface TextEditorListener {
        void onTextEdited(FontModel fontModelData);
    }

    /**
     * Which colors the list shows depends on isFontsBackgroundEnable at the time of the call. The
     * list is returned so that onViewCreated can toggle its visibility.
     */
    private RecyclerView populateColorsRecyclerview(@NonNull View view) {
        RecyclerView colorsRecyclerView = view.findViewById(R.id.colorsRecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        colorsRecyclerView.setLayoutManager(layoutManager);
        colorsRecyclerView.setHasFixedSize(false);

        if(isFontsBackgroundEnable){
            colorModelList = ColorPickerAdapter.getBgColors(requireContext());
        }else {
            colorModelList = ColorPickerAdapter.getTextColors(requireContext());
        }
        colorPickerAdapter = new ColorPickerAdapter(requireContext(), colorModelList);
        colorPickerAdapter.setOnColorPickerClickListener(new ColorPickerAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(int colorCode, int position) {
                onColorSelected(colorsRecyclerView, colorCode, position);
            }
        });
        colorsRecyclerView.setAdapter(colorPickerAdapter);

        //snapping placing colors to the center
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Snaps a scroll so that it settles on a single item.
        snapHelper.attachToRecyclerView(colorsRecyclerView);

        //changing the background and text colors
        colorsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only once scrolling stops does the first visible item become the choice. For
                // example, if positions 3 and 4 are both partly on screen, the color at position 3
                // is applied.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // The layout manager reports -1 when no item is visible, for example when the
                    // list is empty.
                    if (firstVisibleItem == -1) {
                        return;
                    }
                    colorPickerAdapter.updateViewBgs(firstVisibleItem, colorsRecyclerView);
                    if (isFontsBackgroundEnable) {
                        Log.d(TAG, "onScrollStateChanged : true");
                        mFontModel.setMBgColorFinal(colorModelList.get(firstVisibleItem).getMColor());
                        // The cast holds only while the EditText background is a GradientDrawable;
                        // onViewCreated sets it from one of two drawable resources.
                        GradientDrawable fontBg = (GradientDrawable) mAddTextEditText.getBackground();
                        fontBg.setColor(mFontModel.getMBgColorFinal());
                    } else {
                        mFontModel.setMTextColorFinal(colorModelList.get(firstVisibleItem).getMColor());
                        mAddTextEditText.setTextColor(mFontModel.getMTextColorFinal());
                    }
                    Log.d(TAG, "review_position: " + firstVisibleItem);
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Repeats the idle-state work on every scroll step, so the preview color follows
                // the drag live.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                Log.d(TAG, "firstVisibleItem: " + firstVisibleItem);
                if (firstVisibleItem == -1) {
                    return;
                }
                colorPickerAdapter.updateViewBgs(firstVisibleItem, colorsRecyclerView);
                if (isFontsBackgroundEnable) {
                    Log.d(TAG, "onScrollStateChanged : true");
                    mFontModel.setMBgColorFinal(colorModelList.get(firstVisibleItem).getMColor());
                    GradientDrawable fontBg = (GradientDrawable) mAddTextEditText.getBackground();
                    fontBg.setColor(mFontModel.getMBgColorFinal());
                } else {
                    mFontModel.setMTextColorFinal(colorModelList.get(firstVisibleItem).getMColor());
                    mAddTextEditText.setTextColor(mFontModel.getMTextColorFinal());
                }
            }
        });
        return colorsRecyclerView;
    }

    /**
     * Fills the list from the shared list in MenuTextFragment. Scrolling changes only the EditText
     * typeface and the highlighted item; mFontModel is replaced only by a tap, in onFontSelected.
     */
    private RecyclerView populateFontsRecyclerview(@NonNull View view) {
        RecyclerView recyclerView = view.findViewById(R.id.fontsRecyclerview);
        fontModelList = MenuTextFragment.getFontModelArrayList();
        FontsAdapter fontsAdapter = new FontsAdapter(requireActivity(), fontModelList);
        fontsAdapter.setOnFontPickerClickListener(new FontsAdapter.OnFontPickerClickListener() {
            @Override
            public void onFontPickerClick(FontModel fontModel, int position) {
                onFontSelected(fontsAdapter, recyclerView, fontModel, position);
            }

        });
        recyclerView.setAdapter(fontsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        //snapping effect
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItem == -1) {
                        return;
                    }
                    fontsAdapter.updateViewBgs(firstVisibleItem, recyclerView);
                    //render the font View
                    File f = new File(fontModelList.get(firstVisibleItem).getFontPath());
                    if (f.exists()) {
                        Typeface typeface = Typeface.createFromFile(fontModelList.get(firstVisibleItem).getFontPath());
                        mAddTextEditText.setTypeface(typeface);
                    }
                    Log.d(TAG, "review_position: " + firstVisibleItem);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When mFontModel is not marked default, this step is skipped once and the flag is
                // set. From then on, scroll steps again update the preview typeface.
                if (mFontModel.isDefault()) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    Log.d(TAG, "firstVisibleItem: " + firstVisibleItem);
                    if (firstVisibleItem == -1) {
                        return;
                    }
                    fontsAdapter.updateViewBgs(firstVisibleItem, recyclerView);
                    //render the font View
                    File f = new File(fontModelList.get(firstVisibleItem).getFontPath());
                    if (f.exists()) {
                        Typeface typeface = Typeface.createFromFile(fontModelList.get(firstVisibleItem).getFontPath());
                        mAddTextEditText.setTypeface(typeface);
                    }
                } else {
                    mFontModel.setDefault(true);
                }
            }
        });
        return recyclerView;
    }

    public void onFontSelected(FontsAdapter fontsAdapter, RecyclerView recyclerView, FontModel fontModel, int position) {
        // A copy of the picked list entry replaces the model loaded from the arguments. Later color
        // changes and the Done result are written into that copy, not the shared list entry.
        mFontModel = copyFontModel(fontModel);
        // A missing font file leaves the current typeface, but the copied model still replaces
        // mFontModel.
        File f = new File(fontModel.getFontPath());
        if (f.exists()) {
            Typeface typeface = Typeface.createFromFile(fontModel.getFontPath());
            mAddTextEditText.setTypeface(typeface);
        }
        fontsAdapter.updateViewBgs(position, recyclerView);
        // Posting defers the scroll until the current click handling returns. The scroll then
        // brings the tapped item toward the snapped position.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(position);
            }
        });
    }

    /**
     * Makes an independent FontModel by writing it into a Parcel, rewinding to position 0 and
     * reading it back. The copy is only as deep as FontModel's own parcel writing. The finally
     * block recycles the parcel even if reading throws.
     */
    private static FontModel copyFontModel(FontModel fontModel) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(fontModel, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(FontModel.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * In text mode, the color goes to the model and to the EditText text. In background mode, it
     * goes only to the model. In both modes, the background shape is then repainted from the
     * model's background color.
     */
    public void onColorSelected(RecyclerView view, int colorCode, int position) {
        if (!isFontsBackgroundEnable) {
            mFontModel.setMTextColorFinal(colorCode);
            mAddTextEditText.setTextColor(colorCode);
        } else {
            mFontModel.setMBgColorFinal(colorCode);
        }
        GradientDrawable fontBg = (GradientDrawable) mAddTextEditText.getBackground();
        fontBg.setColor(mFontModel.getMBgColorFinal());
        // The posted smooth scroll also fires the scroll listener above, which applies the color
        // of whichever item ends up first visible.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.smoothScrollToPosition(position);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_text_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() is null when the fragment is not shown as a dialog. Otherwise its window is
        // stretched to full screen with a transparent background, so only the layout's own views
        // are drawn.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        mAddTextEditText = view.findViewById(R.id.add_text_edit_text);
        // Turning on the drawing cache lets the Done handler build and read a bitmap of the
        // EditText.
        mAddTextEditText.setDrawingCacheEnabled(true);
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mAddTextDoneTextView = view.findViewById(R.id.add_text_done_tv);
        mProgressBar = view.findViewById(R.id.pb_text_done);
        textAlignsView = view.findViewById(R.id.text_align);
        textFontsView = view.findViewById(R.id.text_font);
        textFontBgsView = view.findViewById(R.id.text_font_background);

        // The font list is read by populateFontsRecyclerview, so the dialog closes before building
        // any list if that data is not ready.
        if (!MenuTextFragment.isFontModelInitialized()) {
            dismiss();
            return;
        }
        //setup font and color picker recycler views
        RecyclerView fontsRecyclerView = populateFontsRecyclerview(view);
        RecyclerView colorsRecyclerView = populateColorsRecyclerview(view);


        // Without arguments, both lists are built but no model is loaded, and none of the button
        // listeners are attached.
        if (getArguments() == null) {
            return;
        }

        // The font-model overloads pass EXTRA_FONT_MODEL; without it the model is built from the
        // text, colors and font name that the other overloads pass.
        mFontModel = getArguments().getParcelable(EXTRA_FONT_MODEL);
        if (mFontModel == null) {
            // getString falls back to an empty string and getInt falls back to 0 for extras that
            // were not passed.
            mFontModel = new FontModel("", false, true, getArguments().getString(EXTRA_FONT_TYPE_NAME, ""), 18F,
                    getArguments().getString(EXTRA_INPUT_TEXT, ""), getArguments().getInt(EXTRA_BG_COLOR_CODE),
                    getArguments().getInt(EXTRA_COLOR_CODE), "1");
        }
        mAddTextEditText.setText(mFontModel.getValue() + "");
//      Apply the saved font

        try {
            // A font name is turned into a .ttf path under the "Fonts" folder by
            // StickerFileUtils.buildFontPath. An empty name or a missing file resets the typeface
            // to the default. A RuntimeException from loading is logged, and the preview keeps its
            // typeface.
            if (!mFontModel.getFontName().isEmpty()) {
                String font_name = mFontModel.getFontName();
                String add_text_font_path = StickerFileUtils.buildFontPath(requireContext(),
                        "Fonts", font_name, ".ttf");

                File f = new File(add_text_font_path);
                if (f.exists()) {
                    Typeface tf = Typeface.createFromFile(add_text_font_path);
                    mAddTextEditText.setTypeface(tf);
                }else{
                    mAddTextEditText.setTypeface(null);
                }
            }else {
                mAddTextEditText.setTypeface(null);
            }
        } catch (RuntimeException e) {
            Log.d("TAG", "Unable to create font : ", e);
        }

        // A background type of "1", in any case, selects one drawable; any other value selects the
        // other. Both must be GradientDrawable for the casts that follow.
        if(mFontModel.getBackgroundType().equalsIgnoreCase("1")){
            mAddTextEditText.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.text_view_background_1));
        }else{
            mAddTextEditText.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.text_view_tabs_bg));
        }

//      Changing the font Bg colors here
        GradientDrawable fontBg = (GradientDrawable) mAddTextEditText.getBackground();
        fontBg.setColor(mFontModel.getMBgColorFinal());
        mAddTextEditText.setTextColor(mFontModel.getMTextColorFinal());

        // Opens the soft keyboard as soon as the dialog content is ready.
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        // Before the capture, the button is swapped for the progress bar and the focus, cursor and
        // keyboard are removed so they do not show in the image. The text and the application
        // context are read now, because requireContext() throws once the dismissed fragment is
        // detached.
        mAddTextDoneTextView.setOnClickListener(v -> {

            mAddTextDoneTextView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mAddTextEditText.clearFocus();
            mAddTextEditText.setCursorVisible(false);
            mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            final String value = mAddTextEditText.getText().toString();
            mAddTextEditText.buildDrawingCache();
            final Context appContext = requireContext().getApplicationContext();

            // After 700 ms, the dialog is dismissed and the cache built above is read and saved.
            new Handler().postDelayed(() -> {
                dismiss();
                Bitmap bitmap = mAddTextEditText.getDrawingCache();
                // The file name is fixed, so each save overwrites the previous image in the same
                // folder.
                String path = storeImage(appContext, bitmap, "testing" + ".jpg");
                if (path != null) {
                    // A null path means saving failed. Empty text or no listener means nothing is
                    // reported, even though the file was written.
                    if (!TextUtils.isEmpty(value) && mTextEditor != null) {
                        mFontModel.setFontPath(path);
                        mFontModel.setValue(value);
                        mTextEditor.onTextEdited(mFontModel);
                    }
                }
            }, 700);

        });

        // Each tap moves to the next alignment and sets the icon of the mode that the following
        // tap will choose.
        textAlignsView.setOnClickListener(v -> {

            if (isCenterAligned){
                textAlignsView.setImageResource(R.drawable.ic_align_left);
                isCenterAligned =false;
                isLeftAligned =true;
                isRightAligned =false;
                mAddTextEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }else if (isLeftAligned){
                textAlignsView.setImageResource(R.drawable.ic_align_right);
                isCenterAligned =false;
                isLeftAligned =false;
                isRightAligned =true;
                mAddTextEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }else if (isRightAligned){
                textAlignsView.setImageResource(R.drawable.ic_align_center);
                isCenterAligned =true;
                isLeftAligned =false;
                isRightAligned =false;
                mAddTextEditText.setGravity(Gravity.CENTER);
            }
        });

        // Swaps which of the two lists is visible and always switches back to text-color mode,
        // reloading the text colors into the adapter.
        textFontsView.setOnClickListener(v -> {
            if(fontsRecyclerView.getVisibility() == View.VISIBLE){
                fontsRecyclerView.setVisibility(View.GONE);
                colorsRecyclerView.setVisibility(View.VISIBLE);
                textFontsView.setImageResource(R.drawable.ic_text_color_picker);
            }else {
                fontsRecyclerView.setVisibility(View.VISIBLE);
                colorsRecyclerView.setVisibility(View.GONE);
                textFontsView.setImageResource(R.drawable.ic_font);
            }
            isFontsBackgroundEnable=false;
            textFontBgsView.setImageResource(R.drawable.ic_font_bg);
            colorModelList = ColorPickerAdapter.getTextColors(requireContext());
            colorPickerAdapter.updateList(colorModelList);
        });

        // Entering background mode shows the color list filled with background colors. Leaving it
        // shows the font list and reloads text colors.
        textFontBgsView.setOnClickListener(v -> {
            if (isFontsBackgroundEnable){
                isFontsBackgroundEnable=false;
                colorModelList = ColorPickerAdapter.getTextColors(requireContext());
                textFontBgsView.setImageResource(R.drawable.ic_font_bg);
                fontsRecyclerView.setVisibility(View.VISIBLE);
                colorsRecyclerView.setVisibility(View.GONE);
                textFontsView.setImageResource(R.drawable.ic_text_color_picker);
            }else {
                isFontsBackgroundEnable=true;
                colorModelList = ColorPickerAdapter.getBgColors(requireContext());
                textFontBgsView.setImageResource(R.drawable.ic_baseline_brush_24);
                fontsRecyclerView.setVisibility(View.GONE);
                colorsRecyclerView.setVisibility(View.VISIBLE);
                textFontsView.setImageResource(R.drawable.ic_font);
            }
            colorPickerAdapter.updateList(colorModelList);
        });
    }


    /**
     * The listener is read only when Done's delayed task runs, so setting it on the fragment
     * returned by show is soon enough. If it is never set, Done saves the image and reports
     * nothing.
     */
    public void setOnTextEditorListener(TextEditorListener textEditorListener) {
        mTextEditor = textEditorListener;

    }

    /**
     * From API 29, the file goes in the app's own external files folder; below that, it goes under
     * the external storage root. Both use a "myAppDir" subfolder, created if absent. The full path
     * is returned, or null when opening or writing the file fails.
     */
    public static String storeImage(Context context, Bitmap bitmap, String nameWithExtention) {

        File directory;
        if (Build.VERSION.SDK_INT >= 29) {
            directory = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/myAppDir/");
        } else {
            directory = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/myAppDir/");
        }

        if (!directory.exists()) {
            directory.mkdirs();
        }

        try {
            String path = directory.toString() + File.separator + nameWithExtention;
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            // Closing the buffered stream through try-with-resources also closes the file stream
            // beneath it.
            try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                // Flushing the stream
                bufferedOutputStream.flush();
            }
            return path;
        } catch (FileNotFoundException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
            return null;
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
            return null;
        }
    }

    /**
     * Show dialog with provided text, text color, background color and font name
     *
     * @param appCompatActivity  fragment manager to show the dialog with
     * @param inputText          text to show initially
     * @param colorCode          text color
     * @param defaultBgColorCode background color
     * @param typeFaceFontName   font name
     * @return AddTextFragment
     */
    public static TextEditorDialogFragment show(@NonNull FragmentManager appCompatActivity,
                                                @NonNull String inputText,
                                                @ColorInt int colorCode,
                                                @ColorInt int defaultBgColorCode,
                                                String typeFaceFontName) {
        // Builds the plain-value arguments that onViewCreated turns into a new FontModel when no
        // parcelled model is present.
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, inputText);
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        args.putInt(EXTRA_BG_COLOR_CODE, defaultBgColorCode);
        args.putString(EXTRA_FONT_TYPE_NAME, typeFaceFontName);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(appCompatActivity, TAG);
        return fragment;
    }

    /**
     * Show dialog for the given font model
     *
     * @param appCompatActivity fragment manager to show the dialog with
     * @param fontModel         FontModel Object
     * @return AddTextFragment
     */
    public static TextEditorDialogFragment show(@NonNull FragmentManager appCompatActivity, @NonNull FontModel fontModel) {
        // Passes a whole model, which onViewCreated prefers over the separate text, color and font
        // extras.
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_FONT_MODEL, fontModel);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(appCompatActivity, TAG);
        return fragment;
    }

    /**
     * Show dialog for the given font model
     *
     * @param fontModel FontModel Object
     * @return AddTextFragment
     */
    public static TextEditorDialogFragment showDialog(FragmentManager fc, FontModel fontModel) {
        // Delegates directly to show with the same manager and model.
        return TextEditorDialogFragment.show(fc, fontModel);
    }

    /**
     * Show dialog with provided text and text color
     *
     * @param inputText text to show initially
     * @param colorCode text color
     * @param bgColorCode background color
     * @param typeFaceFontName Type Name
     * @return AddTextFragment
     */
    public static TextEditorDialogFragment showDialog(FragmentManager fc,
                                                      String inputText,
                                                      @ColorInt int colorCode,
                                                      @ColorInt int bgColorCode,
                                                      String typeFaceFontName) {
        // Delegates directly to the five-argument show.
        return TextEditorDialogFragment.show(fc, inputText, colorCode, bgColorCode, typeFaceFontName);
    }
}
