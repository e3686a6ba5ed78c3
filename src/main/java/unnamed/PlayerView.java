/*
 * A VideoView with a resize mode that scales its measured size; setResizeMode stores the mode and
 * requests layout so onMeasure runs again.
 */
package unnamed;

import android.content.Context;
import android.widget.VideoView;

/** The video, sized by its resize mode: 0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 zoom. */
public class PlayerView extends VideoView {
    /**
     * Index into onMeasure's scale arrays, so only 0 to 4 are valid.
     */
    int resizeMode;

    public PlayerView(Context context) {
        super(context);
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // VideoView has already measured the largest size that keeps the video's aspect inside the
        // given space, and each mode scales that. For a 1440x1080 fit in 1920x1080, toWidth is
        // 1.333 and toHeight is 1: mode 1 gives 1920x1440, mode 2 gives 1440x1080, mode 3 gives
        // 1920x1080 and mode 4 gives 1920x1440.
        float fitWidth = getMeasuredWidth(), fitHeight = getMeasuredHeight();
        float toWidth = MeasureSpec.getSize(widthMeasureSpec) / fitWidth;
        float toHeight = MeasureSpec.getSize(heightMeasureSpec) / fitHeight;
        float[] scaleX = {1, toWidth, toHeight, toWidth, Math.max(toWidth, toHeight)};
        float[] scaleY = {1, toWidth, toHeight, toHeight, scaleX[4]};
        setMeasuredDimension(Math.round(fitWidth * scaleX[resizeMode]), Math.round(fitHeight * scaleY[resizeMode]));
    }
}
