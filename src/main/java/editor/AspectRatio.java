package editor;

/**
 * One aspect ratio a crop label shows: a title, or else its two sides as "x:y".
 */
public class AspectRatio {
    public final String title;
    public final float ratioX;
    public final float ratioY;

    public AspectRatio(String title, float ratioX, float ratioY) {
        this.title = title;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }
}
