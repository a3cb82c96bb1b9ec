/*
 * Shows and hides the main menu's leaderboard panel by calling the panel's slideIn and slideOut.
 */
package norneLio.view;

public class SSMainMenuView {

    SSLeaderBoardPartialView ssLeaderBoardPartialView;

    public SSMainMenuView (SSLeaderBoardPartialView ssLeaderBoardPartialView) {
        this.ssLeaderBoardPartialView = ssLeaderBoardPartialView;

    }

    public void show(){
        ssLeaderBoardPartialView.slideIn();
    }

    public void hide(){

        ssLeaderBoardPartialView.slideOut();
    }


}
