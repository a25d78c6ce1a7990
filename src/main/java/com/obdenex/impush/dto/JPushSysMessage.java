/*
 * Holds one system message: a numeric id, title, content, an int type and a PushMsg of extra data,
 * read and written only through plain getters and setters.
 */
package com.obdenex.impush.dto;

/**
 * 系统消息
 */
public class JPushSysMessage {
    private long msg_id;
    private String n_content;
    /**
     * Extra payload carried with the message; null until setN_extras is called.
     */
    private PushMsg n_extras;
    private String n_title;
    private int rom_type;

    public long getMsg_id() {
        return this.msg_id;
    }

    public String getN_content() {
        return this.n_content;
    }

    public PushMsg getN_extras() {
        return this.n_extras;
    }

    public String getN_title() {
        return this.n_title;
    }

    public int getRom_type() {
        return this.rom_type;
    }

    public void setMsg_id(long msgId) {
        this.msg_id = msgId;
    }

    public void setN_content(String content) {
        this.n_content = content;
    }

    public void setN_extras(PushMsg pushMsg) {
        this.n_extras = pushMsg;
    }

    public void setN_title(String title) {
        this.n_title = title;
    }

    public void setRom_type(int romType) {
        this.rom_type = romType;
    }
}
