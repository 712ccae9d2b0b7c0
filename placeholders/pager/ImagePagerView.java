// Placeholder until READ brings pager.ImagePagerView (the slide pager of com/bravemex/reader/activity/SlideShowReaderActivity.java)
package pager;

public class ImagePagerView extends android.view.View {
    public ImagePagerView(android.content.Context context) {
        super(context);
    }

    public int getCurrentPosition() {
        return 0;
    }

    public void showPosition(int position, boolean transition) {
    }
}
