/*
 * Runs the game as a MIDlet. startApp puts the HulkCanvas on screen, and showNameForm swaps in a
 * form that asks for a name of up to three characters. Pressing the form's save command stores the
 * current GameWorld score under that name, reloads the score list, clears the canvas's fromPause
 * flag, sets its screenState to 5 and returns to the canvas. quit runs destroyApp, which blanks
 * the display, and then tells the platform the MIDlet is destroyed.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet implements CommandListener
{

    public Display display = Display.getDisplay(this);
    
    public HulkCanvas gameScreen = new HulkCanvas(this);
    
    
    public void showGameScreen() {
        display.setCurrent(gameScreen);
    }
    
    private Form form;
    TextField nameField;
    private Command saveCommand;

    protected void startApp() {
        showGameScreen();
    }
    
    protected void pauseApp() {}
    
    protected void destroyApp(boolean unconditional){
        System.gc();
        display.setCurrent(null);
    }
    
    
    public void showNameForm(){
        form = new Form("    High Score    ");
        
        form.append("Por favor, introduce tu nombre");
        nameField = new TextField("", "", 3, TextField.ANY);
        form.append( nameField );
        
        saveCommand  = new Command( "Guardar", Command.BACK, 1 );
        
        
        form.addCommand(saveCommand);
        form.setCommandListener(this);
        display.setCurrent(form);
        
    }

    public void commandAction(Command command, Displayable displayable){
        // The save command is created with type BACK, so this test picks it out; any other command
        // only returns to the canvas.
        if (command.getCommandType() == Command.BACK){
            
            gameScreen.scoreStore.saveNamedScore(GameWorld.score, 0, nameField.getString());
            gameScreen.scoreStore.loadScores();
            gameScreen.fromPause = false;
            HulkCanvas.screenState = 5;
        }
        display.setCurrent(gameScreen);
        System.gc();
    }
    
    public void quit(){
        this.destroyApp(true);
        this.notifyDestroyed();
    }

}
