/**
 * Holds the values that lay out one element: edges, size, origin, speed, tile type, layer, row,
 * column, score and label. Each of the three constructors fills a different subset, so the fields
 * it skips stay 0 or null.
 */
public class LayoutSpec {

    int left;
    int top;
    int right;
    int bottom;
    int width;
    int height;
    int originX;
    int originY;
    int id;
    int score;
    int speed;
    int tileType;
    int layer;
    int row;
    int col;
    String label;

    /**
     * The parameter order differs from the field order: height comes second, and bottom comes
     * before right. speed, origin, tileType and layer stay 0.
     */
    public LayoutSpec(int id, int height, int left, int top, int bottom, int right, int width, int row, int col, int score) {
        this.id = id;
        this.left = left;
        this.top = top;
        this.bottom = bottom;
        this.right = right;
        this.width = width;
        this.height = height;
        this.row = row;
        this.col = col;
        this.score = score;
    }

    /**
     * Leaves height, right, bottom, row, col and score at 0 and label null.
     */
    public LayoutSpec(int id, int left, int top, int originX, int originY, int width, int speed, int tileType, int layer) {
        this.id = id;
        this.left = left;
        this.top = top;
        this.originY = originY;
        this.originX = originX;
        this.width = width;
        this.speed = speed;
        this.tileType = tileType;
        this.layer = layer;
    }

    /**
     * Sets the same fields as the previous constructor, plus height and label.
     */
    public LayoutSpec(int id, String label, int height, int left, int top, int originX, int originY, int width, int speed, int tileType, int layer) {
        this.id = id;
        this.left = left;
        this.top = top;
        this.originY = originY;
        this.originX = originX;
        this.width = width;
        this.speed = speed;
        this.tileType = tileType;
        this.height = height;
        this.layer = layer;
        this.label = label;
    }
}
