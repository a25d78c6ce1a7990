package com.obdenex.user.dto;

import java.io.Serializable;

/**
 * 帮助中心的一项 (UserDTO.helpCenterItems): its title and the page it opens.
 */
public class HelpCenterItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
