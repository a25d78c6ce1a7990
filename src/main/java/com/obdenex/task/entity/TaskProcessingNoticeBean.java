package com.obdenex.task.entity;

/**
 * What the arrival prompts need of a task in progress: its status, the case and destination
 * coordinates, whether each arrival was announced already, and the appointment.
 */
public class TaskProcessingNoticeBean {
    private String requestId;
    private int status;
    private double caseLatitude;
    private double caseLongitude;
    private double destinationLatitude;
    private double destinationLongitude;
    private boolean noticeCase;
    private boolean noticeDestination;
    private String appointmentTime;
    private boolean appointed;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getCaseLatitude() {
        return caseLatitude;
    }

    public void setCaseLatitude(double caseLatitude) {
        this.caseLatitude = caseLatitude;
    }

    public double getCaseLongitude() {
        return caseLongitude;
    }

    public void setCaseLongitude(double caseLongitude) {
        this.caseLongitude = caseLongitude;
    }

    public double getDestinationLatitude() {
        return destinationLatitude;
    }

    public void setDestinationLatitude(double destinationLatitude) {
        this.destinationLatitude = destinationLatitude;
    }

    public double getDestinationLongitude() {
        return destinationLongitude;
    }

    public void setDestinationLongitude(double destinationLongitude) {
        this.destinationLongitude = destinationLongitude;
    }

    public boolean isNoticeCase() {
        return noticeCase;
    }

    public void setNoticeCase(boolean noticeCase) {
        this.noticeCase = noticeCase;
    }

    public boolean isNoticeDestination() {
        return noticeDestination;
    }

    public void setNoticeDestination(boolean noticeDestination) {
        this.noticeDestination = noticeDestination;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAppointed(boolean appointed) {
        this.appointed = appointed;
    }
}
