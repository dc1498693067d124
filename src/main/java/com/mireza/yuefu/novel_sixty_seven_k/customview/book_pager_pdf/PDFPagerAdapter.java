package com.mireza.yuefu.novel_sixty_seven_k.customview.book_pager_pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

/**
 * The pages of a PDF file, each rendered by PdfRenderer into a bitmap as wide as the screen and
 * shown in an ImageView. Rendered pages stay in a BitmapContainer while their view is in the
 * pager. A tap on a page reports its position as fractions of the page's width and height. A file
 * that cannot be opened gives no pages.
 */
public class PDFPagerAdapter extends PagerAdapter {

    private final Context context;
    private PdfRenderer renderer;
    private final BitmapContainer bitmapContainer;
    private final OnPageClickListener pageClickListener;

    private PDFPagerAdapter(Builder builder) {
        context = builder.context;
        pageClickListener = builder.pageClickListener;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(builder.pdfPath),
                    ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The pager keeps the current page and offScreenSize pages on each side.
        bitmapContainer = new PageBitmaps(2 * builder.offScreenSize + 1);
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmapContainer.get(position));
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && pageClickListener != null
                        && v.getWidth() > 0 && v.getHeight() > 0) {
                    pageClickListener.onPageTap(v, event.getX() / v.getWidth(), event.getY() / v.getHeight());
                }
                return true;
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        bitmapContainer.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Recycles the rendered pages and closes the renderer, which closes the file too. */
    public void release() {
        bitmapContainer.clear();
        if (renderer != null) {
            renderer.close();
        }
    }

    /** Renders a page on first request and keeps it until it is removed. */
    private class PageBitmaps implements BitmapContainer {

        private final SparseArray<Bitmap> bitmaps;

        PageBitmaps(int capacity) {
            bitmaps = new SparseArray<>(capacity);
        }

        @Override
        public Bitmap get(int key) {
            Bitmap bitmap = bitmaps.get(key);
            if (bitmap == null) {
                PdfRenderer.Page page = renderer.openPage(key);
                int width = context.getResources().getDisplayMetrics().widthPixels;
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Pages are transparent where nothing is drawn; paper is white.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                bitmaps.put(key, bitmap);
            }
            return bitmap;
        }

        @Override
        public void remove(int key) {
            Bitmap bitmap = bitmaps.get(key);
            if (bitmap != null) {
                bitmaps.remove(key);
                bitmap.recycle();
            }
        }

        @Override
        public void clear() {
            for (int i = 0; i < bitmaps.size(); i++) {
                bitmaps.valueAt(i).recycle();
            }
            bitmaps.clear();
        }
    }

    public static class Builder {
        private final Context context;
        private String pdfPath;
        private int offScreenSize;
        private OnPageClickListener pageClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPdfPath(String pdfPath) {
            this.pdfPath = pdfPath;
            return this;
        }

        public Builder setOffScreenSize(int offScreenSize) {
            this.offScreenSize = offScreenSize;
            return this;
        }

        public Builder setOnPageClickListener(OnPageClickListener pageClickListener) {
            this.pageClickListener = pageClickListener;
            return this;
        }

        public PDFPagerAdapter create() {
            return new PDFPagerAdapter(this);
        }
    }
}
