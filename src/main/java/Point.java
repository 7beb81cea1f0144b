/**
 * Mutable integer pair; updateSmash stores its positions in these.
 */
class Point {

    int x;
    int y;
    
    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
