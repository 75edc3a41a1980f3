package com.eltator.gamebox.bean;

public class FileInfoBean {
}
