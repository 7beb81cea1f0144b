class BoundingBox{
    
    int x;
    int y;
    int width;
    int height;

    public BoundingBox(int x1, int y1, int w, int h){
        x=x1;
        y = y1;
        width = w;
        height =h;        
    }
    
    // true when one of the corners of the given box lies inside this box (shrunk by grace)
    public boolean intersects(BoundingBox box, int grace){
        Point p1= new Point(x + grace, y +grace);
        Point p4= new Point(x + width - grace, y + height - grace);
        
        // The left corners are taken two pixels inside box.
        Point p5 = new Point(box.x + 2, box.y);
        Point p6 = new Point(box.x + box.width, box.y);
        Point p9 = new Point(box.x + 2, box.y + box.height);
        Point p10 = new Point(box.x + box.width, box.y + box.height);
        
        if (p1.x <=  p5.x && p1.y <=  p5.y)
            if ( p4.x >= p5.x &&  p4.y >= p5.y)
                return true;
        
        if (p1.x <=  p6.x && p1.y <=  p6.y)
            if ( p4.x >= p6.x &&  p4.y >= p6.y)
                return true;
        
        if (p1.x <=  p9.x && p1.y <=  p9.y)
            if ( p4.x >= p9.x &&  p4.y >= p9.y)
                return true;
        
        if (p1.x <=  p10.x && p1.y <=  p10.y)
            if ( p4.x >= p10.x &&  p4.y >= p10.y)
                return true;
        
        return false;
    }
}
