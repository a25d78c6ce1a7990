package com.obdenex.process_phoenix;

/**
 * eventbus重启App的事件
 */
public class RestartEvent {

}
