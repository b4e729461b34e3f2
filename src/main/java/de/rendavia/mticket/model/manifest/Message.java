package de.rendavia.mticket.model.manifest;

import app.core.MessageAction;
import app.core.MessageHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * A message of the manifest (Gson model): where it shows (type, e.g. inline_dashboard or
 * fullscreen_launch), how often (interval: once, daily, weekly, monthly), its period (from/to,
 * epoch millis), text and action buttons. The history is attached from the database.
 */
public class Message {

    private String id;
    private Long from;
    private Long to;
    private String type;
    private String interval;
    private String title;
    private String content;
    private List<MessageAction> actions;
    private transient MessageHistory history;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getFrom() {
        return from;
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public Long getTo() {
        return to;
    }

    public void setTo(Long to) {
        this.to = to;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MessageAction> getActions() {
        return actions;
    }

    public void setActions(List<MessageAction> actions) {
        this.actions = actions;
    }

    public MessageHistory getHistory() {
        return history;
    }

    public void setHistory(MessageHistory history) {
        this.history = history;
    }

    /**
     * The actions that are not of type "cancel", in their order; null without actions.
     */
    public List<MessageAction> getActionButtonsWithoutCancel() {
        if (actions == null) {
            return null;
        }
        List<MessageAction> buttons = new ArrayList<>();
        for (MessageAction action : actions) {
            if (!"cancel".equals(action.getType())) {
                buttons.add(action);
            }
        }
        return buttons;
    }

    /**
     * The first action of type "cancel", or null.
     */
    public MessageAction getActionCancel() {
        if (actions != null) {
            for (MessageAction action : actions) {
                if ("cancel".equals(action.getType())) {
                    return action;
                }
            }
        }
        return null;
    }
}
