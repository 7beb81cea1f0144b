/*
 * Makes bounded random ints: nextInt shifted right one bit is never negative, and modulo maps it
 * into 0..limit or min..max inclusive.
 */
import java.util.Random;

public class RandomUtil{
    private Random random;
    
    public RandomUtil(){
        random = new Random();
    }
    
    
    public int randomUpTo(int limit){
        return Math.abs(random.nextInt() >>> 1) % (limit + 1);
    }
    
    public int randomBetween(int min, int max){
        return min + Math.abs(random.nextInt() >>> 1) % (( max - min) + 1);
    }
    
    
}
