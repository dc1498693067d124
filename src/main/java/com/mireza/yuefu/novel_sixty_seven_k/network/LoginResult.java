package com.mireza.yuefu.novel_sixty_seven_k.network;

/**
 * The login reply: on success it names the user, with the nickname and avatar path.
 */
public class LoginResult extends BaseResult {

    String uid;
    String nickname;
    String path;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPath() {
        return path;
    }
}
