/*
 * Node of a two-level service-type list, where a node keeps its children and an index used when
 * laying the tree out as a flat list. It implements Serializable with a fixed serialVersionUID, so
 * it can be passed in serialized form.
 */
package com.obdenex.task.dto;

import java.io.Serializable;
import java.util.List;

public class TaskListServiceTypeDTO implements Serializable {

	/**
	 * A fixed UID keeps serialized forms compatible across class changes that do not alter the
	 * stored fields.
	 */
	private static final long serialVersionUID = -2761602143642628013L;
	private int id;
    private String name;
    /**
            * 父分类在父list中的下标
     */
    private int localFirstChildPositionInList;

    private List<TaskListServiceTypeDTO> children;

    private String type;

	public List<TaskListServiceTypeDTO> getChildren() {
		return children;
	}

	public int getId() {
		return id;
	}

	public int getLocalFirstChildPositionInList() {
		return localFirstChildPositionInList;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public void setChildren(List<TaskListServiceTypeDTO> children) {
		this.children = children;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLocalFirstChildPositionInList(int localFirstChildPositionInList) {
		this.localFirstChildPositionInList = localFirstChildPositionInList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public TaskListServiceTypeDTO() {

    }

    /**
     * Leaves children null and the list position at 0 until they are set.
     */
    public TaskListServiceTypeDTO(int id,String name){
        this.id = id;
        this.name = name;
    }

    /**
     * Also records the list position for this node, which otherwise defaults to 0.
     */
    public TaskListServiceTypeDTO(int id,String name,int localFirstChildPositionInList){
        this.id = id;
        this.name = name;
        this.localFirstChildPositionInList = localFirstChildPositionInList;
    }
}
