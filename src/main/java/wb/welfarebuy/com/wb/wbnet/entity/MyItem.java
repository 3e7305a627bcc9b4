package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * A grid cell of the "my" tab: drawable id and title.
 */
public class MyItem {
    private int img;
    private String title;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
