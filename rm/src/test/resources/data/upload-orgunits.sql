-- Org-unit tree root(1) > SALES(11) > EMEA(12), root > HR(13), with the closure rows of the bulk load.
insert into RM_UPL_ORG_UNIT (ID, CODE, NAME, PARENT) values (11, 'SALES', 'Sales', 1);
insert into RM_UPL_ORG_UNIT (ID, CODE, NAME, PARENT) values (12, 'EMEA', 'Emea', 11);
insert into RM_UPL_ORG_UNIT (ID, CODE, NAME, PARENT) values (13, 'HR', 'Hr', 1);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (1, 1, 0, 1, 0);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (1, 11, 1, 0, 0);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (1, 12, 2, 0, 1);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (1, 13, 1, 0, 1);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (11, 11, 0, 0, 0);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (11, 12, 1, 0, 1);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (12, 12, 0, 0, 1);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (13, 13, 0, 0, 1);
