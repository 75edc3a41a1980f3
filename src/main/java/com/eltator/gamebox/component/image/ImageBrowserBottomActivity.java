package com.eltator.gamebox.component.image;

import com.previewlibrary.GPreviewActivity;

/**
 * Full-screen viewer for the pictures of a post; the callers ask for the "2/5" position indicator,
 * which shows along the bottom.
 */
public class ImageBrowserBottomActivity extends GPreviewActivity {
}
