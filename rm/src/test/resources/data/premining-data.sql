-- Mining data set: root(1) > SALES(21), root > IT(22), with the closure rows of the bulk load;
-- four users (attr0 the city; attr1 'mgr' for Ann only), two applications CRM(2) and ERP(3),
-- entitlements 1..3 of type 1 and 4 of type 2 (erp_admin holds erp_read), attr0 low/high, and the
-- business role BR1 (type 3, on the fake application of row 1), not assigned;
-- nine assignments, one of them (Dan, erp_read) inherited from erp_admin. Person attributes 0 and
-- 1 and entitlement attribute 0 are used by the data exploration (ATT_x00_FLG_USAGE).
insert into RM_UPL_ORG_UNIT (ID, CODE, NAME, PARENT) values (21, 'SALES', 'Sales', 1);
insert into RM_UPL_ORG_UNIT (ID, CODE, NAME, PARENT) values (22, 'IT', 'It', 1);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (1, 1, 0, 1, 0);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (1, 21, 1, 0, 1);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (1, 22, 1, 0, 1);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (21, 21, 0, 0, 1);
insert into RM_UPL_ORG_UNIT_HIER (PARENT, CHILD, DISTANCE, TOP, BOTTOM) values (22, 22, 0, 0, 1);
insert into RM_UPL_PERSON (ID, CODE, NAME, LASTNAME, ATTR0, ATTR1, ORG_UNIT) values (1, 'u1', 'Ann', 'Lee', 'Rome', 'mgr', 21);
insert into RM_UPL_PERSON (ID, CODE, NAME, LASTNAME, ATTR0, ORG_UNIT) values (2, 'u2', 'Bob', 'Ray', 'Rome', 21);
insert into RM_UPL_PERSON (ID, CODE, NAME, LASTNAME, ATTR0, ORG_UNIT) values (3, 'u3', 'Cid', 'Moe', 'Milan', 22);
insert into RM_UPL_PERSON (ID, CODE, NAME, LASTNAME, ATTR0, ORG_UNIT) values (4, 'u4', 'Dan', 'Fox', 'Milan', 22);
insert into RM_UPL_APPLICATION (ID, NAME) values (2, 'CRM');
insert into RM_UPL_APPLICATION (ID, NAME) values (3, 'ERP');
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION, ATTR0) values (1, 'crm_read', 1, 2, 'low');
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION, ATTR0) values (2, 'crm_write', 1, 2, 'high');
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION, ATTR0) values (3, 'erp_read', 1, 3, 'low');
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION, ATTR0) values (4, 'erp_admin', 2, 3, 'high');
insert into RM_UPL_ENTITLEMENT (ID, NAME, ENTITLEMENT_TYPE, APPLICATION) values (5, 'BR1', 3, 1);
insert into RM_UPL_ENTITLEMENT_HIER (PARENT, CHILD) values (4, 3);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT) values (1, 1);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT) values (1, 2);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT) values (2, 1);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT) values (2, 2);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT) values (3, 3);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT) values (3, 4);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT) values (4, 4);
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT, INHERITED_FROM) values (4, 3, 'erp_admin');
insert into RM_UPL_ASSIGNMENT (PERSON, ENTITLEMENT) values (4, 1);
insert into RM_PARAM (TYPE, NAME, VALUE) values (5, 'ATT_000_FLG_USAGE', '1');
insert into RM_PARAM (TYPE, NAME, VALUE) values (5, 'ATT_100_FLG_USAGE', '1');
insert into RM_PARAM (TYPE, NAME, VALUE) values (19, 'ATT_000_FLG_USAGE', '1');
