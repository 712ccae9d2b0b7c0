/*
 * Draws its image clipped to a circle instead of the default rendering. Every onDraw copies the
 * bitmap, scales it to a width × width square, paints a filled circle into a fresh transparent
 * bitmap and draws the image through it with SRC_IN. The result is then drawn at the view's
 * top-left corner.
 */
package com.bravemex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImageView extends AppCompatImageView {

	public RoundedImageView( final Context context ) {
		super( context );
	}

	public RoundedImageView( final Context context, final AttributeSet attrs ) {
		super( context, attrs );
	}

	public RoundedImageView( final Context context, final AttributeSet attrs, final int defStyle ) {
		super( context, attrs, defStyle );
	}

	@Override
	public final void onDraw( final Canvas canvas ) {

		final Drawable drawable = this.getDrawable();

		// Nothing is drawn without an image or before the view has a size.
		if( drawable == null ) return;

		if( this.getWidth() == 0 || this.getHeight() == 0 ) return;

		// The drawable must be a BitmapDrawable for this cast to succeed.
		final Bitmap bitmap = ( ( BitmapDrawable ) drawable ).getBitmap();
		// Works on a mutable ARGB_8888 copy, so the drawable's own bitmap is never altered.
		final Bitmap rawBitmap = bitmap.copy( Bitmap.Config.ARGB_8888, true );
		final int w = this.getWidth();
		// Only the view width is used, so the result is square. For example, a 100×150 bitmap in a
		// 200 px wide view becomes 200×200.
		final Bitmap scaledBitmap = ( rawBitmap.getWidth() != w || rawBitmap.getHeight() != w )
				? Bitmap.createScaledBitmap( rawBitmap, w, w, false ) : rawBitmap;
		final Bitmap roundBitmap = Bitmap.createBitmap( scaledBitmap.getWidth(),
				scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888 );
		final Canvas roundCanvas = new Canvas( roundBitmap );
		final Paint paint = new Paint();
		final Rect rect = new Rect( 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight() );

		paint.setAntiAlias( true );
		paint.setFilterBitmap( true );
		paint.setDither( true );
		roundCanvas.drawARGB( 0, 0, 0, 0 );

		// circular mask; SRC_IN then keeps only the bitmap pixels inside it
		paint.setColor( Color.parseColor( "#BAB399" ) );
		// For 200×200 this gives centre (100.7, 100.7) and radius 100.1.
		roundCanvas.drawCircle( scaledBitmap.getWidth() / 2 + 0.7f,
				scaledBitmap.getHeight() / 2 + 0.7f, scaledBitmap.getWidth() / 2 + 0.1f, paint );

		paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_IN ) );
		roundCanvas.drawBitmap( scaledBitmap, rect, rect, paint );
		// No paint is used here, because the circle has already been applied to roundBitmap.
		canvas.drawBitmap( roundBitmap, 0, 0, null );
	}
}
