/*
 * Acts as the libGDX application listener that, when create is called, builds the game's three
 * screens and shows the load screen first. The Google services object chosen by the constructor is
 * handed only to SSGameScreen, so it has to be in place before create runs. The no-argument
 * constructor leaves it null.
 */
package norneLio.screen;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Screen;
import com.evsavex.iService.IDesktopGoogleService;
import com.evsavex.iService.IGoogleServices;
import com.evsavex.view.ScreenHandler;

import sandbox.MyGameScreen;

public class SSScreenHandler extends ScreenHandler implements ApplicationListener 
{
	// INSTANCE
	protected Screen myGameScreen;
	protected SSGameScreen ssGameScreen; 
	protected Screen ssLoadScreen;
	protected IGoogleServices iGoogleServices;

	/**
	 * No param constructor; leaves iGoogleServices unset.
	 * See {@link #SSScreenHandler(IGoogleServices)} for a constructor that provides them.
	 */
	public SSScreenHandler() {
		
	}
	
	/**
	 * Uses the given iGoogleServices, or an IDesktopGoogleService if none are given.
	 */
	public SSScreenHandler(IGoogleServices iGoogleServices) {
		if(iGoogleServices!=null){
			this.iGoogleServices = iGoogleServices;
		} else {
			this.iGoogleServices 
				= new IDesktopGoogleService();
		}
		
	}
	
	@Override
	public void create() {
		// All setup lives in createInit, which is public and can also be called directly.
		createInit();
	}
	
	public void createInit() 
	{
		myGameScreen = new MyGameScreen(this);
		ssLoadScreen = new SSLoadScreen(this);
		ssGameScreen = new SSGameScreen(this, iGoogleServices);
		
		// Only the load screen is shown at start; the other two are built but not shown here.
		setScreen(ssLoadScreen);
	}

	public Screen getMyGameScreen() { return myGameScreen; }
	public void setMyGameScreen(Screen myGameScreen) { this.myGameScreen = myGameScreen; }
	public SSGameScreen getSSGameScreen() { return ssGameScreen; }
	public void setSSGameScreen(SSGameScreen ssGameScreen) { this.ssGameScreen = ssGameScreen; }
	public Screen getLoadScene() { return ssLoadScreen; }
	public void setLoadScene(Screen ssLoadScreen) { this.ssLoadScreen = ssLoadScreen; }
	public IGoogleServices getiGoogleServices() { return iGoogleServices; }
	public void setiGoogleServices(IGoogleServices iGoogleServices) { this.iGoogleServices = iGoogleServices; }
}
